/*
 * Creates Batch objects by pulling one value from each of fifteen providers and handing them to
 * Batch's constructor. The providers are captured once at construction; each get call then
 * resolves all of them again and builds a new Batch. The static create method returns a new
 * factory over the given providers. The newBatch method skips the providers for callers that
 * already hold the dependencies.
 */
package com.dordalix.sdk.provisioning.batch;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * A distinct Batch per get call matters because Batch keeps mutable per-run state, such as its
 * step list, city id, limiter and condition, which must not leak between runs.
 */
public final class Batch_Factory implements Factory<Batch> {
  /**
   * Fields are declared in the same order as the Batch constructor parameters, which keeps get
   * easy to check against that signature.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DatabaseProvider> databaseProvider;
  private final Provider<CityDao> cityRepositoryProvider;
  private final Provider<TourStore> tourFactoryProvider;
  private final Provider<ZippedJsonImporter> importerProvider;
  private final Provider<PoiDao> poiRepositoryProvider;
  private final Provider<TimeProvider> settingsProvider;
  private final Provider<TourGraphStore> tourStoreProvider;
  private final Provider<RatingDao> ratingServiceProvider;
  private final Provider<JsonFactory> jsonFactoryProvider;
  private final Provider<PathFactory> pathFactoryProvider;
  private final Provider<FileTagStore> fileStoreProvider;
  private final Provider<NetworkProxy> networkClientProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<ZippedWebPageFactory> downloaderProvider;

  /**
   * Takes one provider per Batch constructor parameter; nothing is resolved here, so building the
   * factory has no side effects on the dependencies.
   */
  public Batch_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<CityDao> cityRepositoryProvider,
      Provider<TourStore> tourFactoryProvider,
      Provider<ZippedJsonImporter> importerProvider,
      Provider<PoiDao> poiRepositoryProvider,
      Provider<TimeProvider> settingsProvider,
      Provider<TourGraphStore> tourStoreProvider,
      Provider<RatingDao> ratingServiceProvider,
      Provider<JsonFactory> jsonFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<FileTagStore> fileStoreProvider,
      Provider<NetworkProxy> networkClientProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<ZippedWebPageFactory> downloaderProvider) {
    // Null checks hold only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException on the first get call.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert tourFactoryProvider != null;
    this.tourFactoryProvider = tourFactoryProvider;
    assert importerProvider != null;
    this.importerProvider = importerProvider;
    assert poiRepositoryProvider != null;
    this.poiRepositoryProvider = poiRepositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert tourStoreProvider != null;
    this.tourStoreProvider = tourStoreProvider;
    assert ratingServiceProvider != null;
    this.ratingServiceProvider = ratingServiceProvider;
    assert jsonFactoryProvider != null;
    this.jsonFactoryProvider = jsonFactoryProvider;
    assert pathFactoryProvider != null;
    this.pathFactoryProvider = pathFactoryProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Batch get() {
    // Each provider is asked on every call, so whether two Batches share a dependency depends only
    // on how that provider is bound. The arguments follow the constructor's order: event bus,
    // database, city, tour store, importer, POI, time, tour graph, rating, JSON factory, paths,
    // file tags, network, bundle DAO, downloader. Batch's constructor is protected, so this call
    // works only because both classes are in the same package.
    return new Batch(
        eventBusProvider.get(),
        databaseProvider.get(),
        cityRepositoryProvider.get(),
        tourFactoryProvider.get(),
        importerProvider.get(),
        poiRepositoryProvider.get(),
        settingsProvider.get(),
        tourStoreProvider.get(),
        ratingServiceProvider.get(),
        jsonFactoryProvider.get(),
        pathFactoryProvider.get(),
        fileStoreProvider.get(),
        networkClientProvider.get(),
        bundleDaoProvider.get(),
        downloaderProvider.get());
  }

  /**
   * Same as calling the constructor with the same fifteen providers, in the same order.
   */
  public static Factory<Batch> create(
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<CityDao> cityRepositoryProvider,
      Provider<TourStore> tourFactoryProvider,
      Provider<ZippedJsonImporter> importerProvider,
      Provider<PoiDao> poiRepositoryProvider,
      Provider<TimeProvider> settingsProvider,
      Provider<TourGraphStore> tourStoreProvider,
      Provider<RatingDao> ratingServiceProvider,
      Provider<JsonFactory> jsonFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<FileTagStore> fileStoreProvider,
      Provider<NetworkProxy> networkClientProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<ZippedWebPageFactory> downloaderProvider) {
    return new Batch_Factory(
        eventBusProvider,
        databaseProvider,
        cityRepositoryProvider,
        tourFactoryProvider,
        importerProvider,
        poiRepositoryProvider,
        settingsProvider,
        tourStoreProvider,
        ratingServiceProvider,
        jsonFactoryProvider,
        pathFactoryProvider,
        fileStoreProvider,
        networkClientProvider,
        bundleDaoProvider,
        downloaderProvider);
  }

  /** Proxies {@link Batch#Batch(EventBus, DatabaseProvider, CityDao, TourStore, ZippedJsonImporter, PoiDao, TimeProvider, TourGraphStore, RatingDao, JsonFactory, PathFactory, FileTagStore, NetworkProxy, BundleDao, ZippedWebPageFactory)} */
  public static Batch newBatch(
      EventBus eventBus,
      DatabaseProvider database,
      CityDao cityRepository,
      TourStore tourFactory,
      ZippedJsonImporter importer,
      PoiDao poiRepository,
      TimeProvider settings,
      TourGraphStore tourStore,
      RatingDao ratingService,
      JsonFactory jsonFactory,
      PathFactory pathFactory,
      FileTagStore fileStore,
      NetworkProxy networkClient,
      BundleDao bundleDao,
      ZippedWebPageFactory downloader) {
    // Uses the given instances directly with no provider lookup; each call still returns a new
    // Batch with an empty step list and the default NEVER condition.
    return new Batch(
        eventBus,
        database,
        cityRepository,
        tourFactory,
        importer,
        poiRepository,
        settings,
        tourStore,
        ratingService,
        jsonFactory,
        pathFactory,
        fileStore,
        networkClient,
        bundleDao,
        downloader);
  }
}
