/*
 * Dagger factory that builds a new PriceButtonPresenterImpl on each get call, taking the
 * resources, price format and event bus from their providers at that moment.
 */
package hu.belmevo.view;

import android.content.res.Resources;

import com.dordalix.sdk.text.PriceFormat;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PriceButtonPresenterImpl_Factory
    implements Factory<PriceButtonPresenterImpl> {

  private final Provider<Resources> resourcesProvider;

  private final Provider<PriceFormat> textFormatterProvider;

  private final Provider<EventBus> eventBusProvider;

  public PriceButtonPresenterImpl_Factory(
      Provider<Resources> resourcesProvider,
      Provider<PriceFormat> textFormatterProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert textFormatterProvider != null;
    this.textFormatterProvider = textFormatterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PriceButtonPresenterImpl get() {
    // The providers are asked on every call, so whether the parts are shared is decided by the
    // providers.
    return new PriceButtonPresenterImpl(
        resourcesProvider.get(), textFormatterProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<PriceButtonPresenterImpl> create(
      Provider<Resources> resourcesProvider,
      Provider<PriceFormat> textFormatterProvider,
      Provider<EventBus> eventBusProvider) {
    return new PriceButtonPresenterImpl_Factory(
        resourcesProvider, textFormatterProvider, eventBusProvider);
  }
}
