/*
 * Builds a SortModel for dependency injection. On each get call it pulls an EventBus and a BelmeVo
 * from their providers and passes them to the SortModel constructor.
 */
package hu.belmevo.poi.filter;

import com.dordalix.sdk.BelmeVo;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SortModel_Factory implements Factory<SortModel> {
  private static final boolean $assertionsOff;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BelmeVo> belmevoProvider;

  static {
    // With the flag set to true, the null checks in the constructor never throw.
    $assertionsOff = true;
  }

  public SortModel_Factory(
      Provider<EventBus> eventBusProvider, Provider<BelmeVo> belmevoProvider) {
    if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsOff && belmevoProvider == null) {
      throw new AssertionError();
    }
    this.belmevoProvider = belmevoProvider;
  }

  @Override
  public SortModel get() {
    // Each call constructs a new SortModel, which registers itself on the bus it receives.
    return new SortModel(eventBusProvider.get(), belmevoProvider.get());
  }

  public static Factory<SortModel> create(
      Provider<EventBus> eventBusProvider, Provider<BelmeVo> belmevoProvider) {
    return new SortModel_Factory(eventBusProvider, belmevoProvider);
  }
}
