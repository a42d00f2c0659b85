/*
 * Assembles a PoiHolderSource from three dependencies, a TimeProvider, the EventBus and the
 * POICache, by handing them to ApplicationModule.provideFilteredPoiContext. Each get() reads all
 * three providers again, so the source receives whichever instances those providers return at that
 * moment.
 */
package hu.belmevo.di;

import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.poi.cache.POICache;

import javax.inject.Provider;

public final class FilteredPoiContextFactory implements Factory<PoiHolderSource> {
  private final ApplicationModule module;
  /**
   * Despite its name, this provider yields the TimeProvider that is passed as the first module
   * argument.
   */
  private final Provider<TimeProvider> utilityProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<POICache> poiCacheProvider;

  public FilteredPoiContextFactory(
      ApplicationModule module,
      Provider<TimeProvider> utilityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<POICache> poiCacheProvider) {
    assert module != null;
    this.module = module;
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert poiCacheProvider != null;
    this.poiCacheProvider = poiCacheProvider;
  }

  @Override
  public PoiHolderSource get() {
    return provideFilteredPoiContext();
  }

  public PoiHolderSource provideFilteredPoiContext() {
    // Java evaluates the arguments left to right, so the time provider is read first, then the
    // event bus, then the cache. That order matches the module call's parameter positions, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFilteredPoiContext(
            utilityProvider.get(), eventBusProvider.get(), poiCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiHolderSource> create(
      ApplicationModule module,
      Provider<TimeProvider> utilityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<POICache> poiCacheProvider) {
    return new FilteredPoiContextFactory(
        module, utilityProvider, eventBusProvider, poiCacheProvider);
  }
}
