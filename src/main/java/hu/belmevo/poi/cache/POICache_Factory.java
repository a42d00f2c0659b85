/*
 * Dagger Factory for POICache: it holds one Provider per constructor argument and builds a
 * POICache from fresh provider values on each get. create wraps the providers in a factory, and
 * newPOICache calls the package-private constructor directly.
 */
package hu.belmevo.poi.cache;

import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.poi.DaoFoursquarePoi;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class POICache_Factory implements Factory<POICache> {
  /**
   * Providers are kept instead of values, so each dependency is resolved at every get.
   */
  private final Provider<PoiDao> poiRepositoryProvider;
  
  private final Provider<RatingDao> ratingRepositoryProvider;
  
  private final Provider<EventBus> eventBusProvider;
  
  private final Provider<Executor> executorProvider;
  
  private final Provider<TimeProvider> clockProvider;
  
  private final Provider<DaoFoursquarePoi> poiFetcherProvider;

  public POICache_Factory(
      Provider<PoiDao> poiRepositoryProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Executor> executorProvider,
      Provider<TimeProvider> clockProvider,
      Provider<DaoFoursquarePoi> poiFetcherProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider fails later, at get.
    assert poiRepositoryProvider != null;
    this.poiRepositoryProvider = poiRepositoryProvider;
    assert ratingRepositoryProvider != null;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert poiFetcherProvider != null;
    this.poiFetcherProvider = poiFetcherProvider;
  }

  @Override
  public POICache get() {
    // Arguments go in constructor order, and each call returns a new instance, so this factory
    // alone does not keep POICache to a single instance.
    return new POICache(
        poiRepositoryProvider.get(),
        ratingRepositoryProvider.get(),
        eventBusProvider.get(),
        executorProvider.get(),
        clockProvider.get(),
        poiFetcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but typed as Factory so that callers depend only on the
   * interface.
   */
  public static Factory<POICache> create(
      Provider<PoiDao> poiRepositoryProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Executor> executorProvider,
      Provider<TimeProvider> clockProvider,
      Provider<DaoFoursquarePoi> poiFetcherProvider) {  
    return new POICache_Factory(
        poiRepositoryProvider, ratingRepositoryProvider, eventBusProvider, executorProvider, clockProvider, poiFetcherProvider);
  }
  
  /**
   * Proxies {@link POICache#POICache(PoiDao, RatingDao, EventBus, Executor, TimeProvider, DaoFoursquarePoi)}.
   */
  public static POICache newPOICache(
      PoiDao poiRepository,
      RatingDao ratingRepository,
      EventBus eventBus,
      Executor executor,
      TimeProvider clock,
      DaoFoursquarePoi poiFetcher) {
    // Builds the cache from the given values directly, with no providers involved.
    return new POICache(
        poiRepository, ratingRepository, eventBus, executor, clock, poiFetcher);
  }
  
}
