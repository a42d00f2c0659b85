/*
 * Builds JsonBatch objects for Dagger. The constructor stores a MembersInjector and one
 * javax.inject Provider for each JsonBatch constructor argument. Each get() call takes one value
 * from every provider, passes them by position into a new JsonBatch, then runs member injection on
 * that object and returns it. The static create method only forwards its arguments to the
 * constructor. Every get() builds a new JsonBatch, so whether two batches share a collaborator
 * depends only on how each provider is scoped.
 */
package com.dordalix.sdk.provisioning.batch;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.DownloadFactory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * The factory holds only final provider references and keeps no record of the batches it builds,
 * so the same factory can serve any number of get() calls.
 */
public final class JsonBatch_Factory implements Factory<JsonBatch> {
  private final MembersInjector<JsonBatch> membersInjector;
  /**
   * Field names do not always match the provided types: preferences holds a TimeProvider and
   * downloadConfig a ZippedWebPageFactory. Only each field's position in get() decides which
   * JsonBatch constructor parameter it feeds.
   */
  private final Provider<EventBus> eventBus;
  private final Provider<DatabaseProvider> database;
  private final Provider<CityDao> cityProvider;
  private final Provider<TourStore> tourRepository;
  private final Provider<DownloadFactory> downloadManager;
  private final Provider<ZippedJsonImporter> importer;
  private final Provider<PoiDao> poiRepository;
  private final Provider<TimeProvider> preferences;
  private final Provider<TourGraphStore> tourCatalog;
  private final Provider<RatingDao> ratingStore;
  private final Provider<JsonFactory> jsonFactory;
  private final Provider<PathFactory> pathFactory;
  private final Provider<FileTagStore> fileStore;
  private final Provider<NetworkProxy> networkClient;
  private final Provider<BundleDao> bundleDao;
  private final Provider<ZippedWebPageFactory> downloadConfig;

  public JsonBatch_Factory(
      MembersInjector<JsonBatch> membersInjector,
      Provider<EventBus> eventBus,
      Provider<DatabaseProvider> database,
      Provider<CityDao> cityProvider,
      Provider<TourStore> tourRepository,
      Provider<DownloadFactory> downloadManager,
      Provider<ZippedJsonImporter> importer,
      Provider<PoiDao> poiRepository,
      Provider<TimeProvider> preferences,
      Provider<TourGraphStore> tourCatalog,
      Provider<RatingDao> ratingStore,
      Provider<JsonFactory> jsonFactory,
      Provider<PathFactory> pathFactory,
      Provider<FileTagStore> fileStore,
      Provider<NetworkProxy> networkClient,
      Provider<BundleDao> bundleDao,
      Provider<ZippedWebPageFactory> downloadConfig) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert database != null;
    this.database = database;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert tourRepository != null;
    this.tourRepository = tourRepository;
    assert downloadManager != null;
    this.downloadManager = downloadManager;
    assert importer != null;
    this.importer = importer;
    assert poiRepository != null;
    this.poiRepository = poiRepository;
    assert preferences != null;
    this.preferences = preferences;
    assert tourCatalog != null;
    this.tourCatalog = tourCatalog;
    assert ratingStore != null;
    this.ratingStore = ratingStore;
    assert jsonFactory != null;
    this.jsonFactory = jsonFactory;
    assert pathFactory != null;
    this.pathFactory = pathFactory;
    assert fileStore != null;
    this.fileStore = fileStore;
    assert networkClient != null;
    this.networkClient = networkClient;
    assert bundleDao != null;
    this.bundleDao = bundleDao;
    assert downloadConfig != null;
    this.downloadConfig = downloadConfig;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the listed order.
   * That order must match the JsonBatch constructor's parameter order exactly.
   */
  @Override
  public JsonBatch get() {
    // injectMembers hands the fully constructed batch to membersInjector and returns that same
    // instance, so injected members are set only after the constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new JsonBatch(
            this.eventBus.get(),
            this.database.get(),
            this.cityProvider.get(),
            this.tourRepository.get(),
            this.downloadManager.get(),
            this.importer.get(),
            this.poiRepository.get(),
            this.preferences.get(),
            this.tourCatalog.get(),
            this.ratingStore.get(),
            this.jsonFactory.get(),
            this.pathFactory.get(),
            this.fileStore.get(),
            this.networkClient.get(),
            this.bundleDao.get(),
            this.downloadConfig.get()));
  }

  /**
   * This static entry point returns the factory typed as Factory<JsonBatch> and adds no checks
   * beyond the constructor's asserts.
   */
  public static Factory<JsonBatch> create(
      MembersInjector<JsonBatch> membersInjector,
      Provider<EventBus> eventBus,
      Provider<DatabaseProvider> database,
      Provider<CityDao> cityProvider,
      Provider<TourStore> tourRepository,
      Provider<DownloadFactory> downloadManager,
      Provider<ZippedJsonImporter> importer,
      Provider<PoiDao> poiRepository,
      Provider<TimeProvider> preferences,
      Provider<TourGraphStore> tourCatalog,
      Provider<RatingDao> ratingStore,
      Provider<JsonFactory> jsonFactory,
      Provider<PathFactory> pathFactory,
      Provider<FileTagStore> fileStore,
      Provider<NetworkProxy> networkClient,
      Provider<BundleDao> bundleDao,
      Provider<ZippedWebPageFactory> downloadConfig) {
    return new JsonBatch_Factory(
        membersInjector,
        eventBus,
        database,
        cityProvider,
        tourRepository,
        downloadManager,
        importer,
        poiRepository,
        preferences,
        tourCatalog,
        ratingStore,
        jsonFactory,
        pathFactory,
        fileStore,
        networkClient,
        bundleDao,
        downloadConfig);
  }
}
