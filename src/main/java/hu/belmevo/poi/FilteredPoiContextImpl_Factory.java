/*
 * Dagger factory for FilteredPoiContextImpl. Each get() call builds a new instance from the clock,
 * event bus and repository providers.
 */
package hu.belmevo.poi;

import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class FilteredPoiContextImpl_Factory implements Factory<FilteredPoiContextImpl> {
  private final Provider<TimeProvider> clockProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PoiRepository> poiContextProvider;

  public FilteredPoiContextImpl_Factory(
      Provider<TimeProvider> clockProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PoiRepository> poiContextProvider) {
    // The asserts check only when assertions are enabled.
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert poiContextProvider != null;
    this.poiContextProvider = poiContextProvider;
  }

  @Override
  public FilteredPoiContextImpl get() {    return new FilteredPoiContextImpl(clockProvider.get(), eventBusProvider.get(), poiContextProvider.get()); }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<FilteredPoiContextImpl> create(
      Provider<TimeProvider> clockProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PoiRepository> poiContextProvider) {
    return new FilteredPoiContextImpl_Factory(clockProvider, eventBusProvider, poiContextProvider);
  }
}
