/*
 * Builds JsonTourImportBatch objects. The factory keeps a MembersInjector and one Provider for
 * each of the seventeen constructor parameters. get() takes a value from each provider, constructs
 * the batch, then applies member injection before returning it. Unlike the JsonBatch factory it
 * also supplies a LanguageFallback, and its providers follow the JsonTourImportBatch constructor
 * order, which puts pathFactory and languageFallback right after the importer. The static create
 * method only wraps the constructor. Each get() builds a new batch, so no two callers share the
 * per-tour fields tourId and tourKey.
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
import com.dordalix.sdk.util.LanguageFallback;
import com.dordalix.sdk.util.TimeProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * All fields are final and set once in the constructor, so the factory's state never changes after
 * construction.
 */
public final class JsonTourImportBatch_Factory implements Factory<JsonTourImportBatch> {
  private final MembersInjector<JsonTourImportBatch> membersInjector;
  private final Provider<EventBus> eventBus;
  private final Provider<DatabaseProvider> database;
  private final Provider<CityDao> cityProvider;
  private final Provider<TourStore> tourRepository;
  private final Provider<DownloadFactory> downloadManager;
  private final Provider<ZippedJsonImporter> importer;
  private final Provider<PathFactory> pathFactory;
  /**
   * Supplies the LanguageFallback that JsonTourImportBatch keeps for itself rather than passing it
   * up to JsonBatch.
   */
  private final Provider<LanguageFallback> languageFallback;
  private final Provider<PoiDao> poiRepository;
  /**
   * As in the JsonBatch factory, preferences provides a TimeProvider and downloadConfig a
   * ZippedWebPageFactory. get() relies on each field's position, not its name.
   */
  private final Provider<TimeProvider> preferences;
  private final Provider<TourGraphStore> tourCatalog;
  private final Provider<RatingDao> ratingStore;
  private final Provider<JsonFactory> jsonFactory;
  private final Provider<FileTagStore> fileStore;
  private final Provider<NetworkProxy> networkClient;
  private final Provider<BundleDao> bundleDao;
  private final Provider<ZippedWebPageFactory> downloadConfig;

  public JsonTourImportBatch_Factory(
      MembersInjector<JsonTourImportBatch> membersInjector,
      Provider<EventBus> eventBus,
      Provider<DatabaseProvider> database,
      Provider<CityDao> cityProvider,
      Provider<TourStore> tourRepository,
      Provider<DownloadFactory> downloadManager,
      Provider<ZippedJsonImporter> importer,
      Provider<PathFactory> pathFactory,
      Provider<LanguageFallback> languageFallback,
      Provider<PoiDao> poiRepository,
      Provider<TimeProvider> preferences,
      Provider<TourGraphStore> tourCatalog,
      Provider<RatingDao> ratingStore,
      Provider<JsonFactory> jsonFactory,
      Provider<FileTagStore> fileStore,
      Provider<NetworkProxy> networkClient,
      Provider<BundleDao> bundleDao,
      Provider<ZippedWebPageFactory> downloadConfig) {
    // Asserts are skipped unless the JVM runs with assertions enabled, so a null provider would
    // only show up as a NullPointerException inside get().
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
    assert pathFactory != null;
    this.pathFactory = pathFactory;
    assert languageFallback != null;
    this.languageFallback = languageFallback;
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
   * The argument order here must track JsonTourImportBatch's constructor. Because arguments are
   * evaluated left to right, the providers are queried in exactly this sequence.
   */
  @Override
  public JsonTourImportBatch get() {
    // The members injector runs on the finished object, so injected fields or methods see a fully
    // constructed batch, and the same instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new JsonTourImportBatch(
            this.eventBus.get(),
            this.database.get(),
            this.cityProvider.get(),
            this.tourRepository.get(),
            this.downloadManager.get(),
            this.importer.get(),
            this.pathFactory.get(),
            this.languageFallback.get(),
            this.poiRepository.get(),
            this.preferences.get(),
            this.tourCatalog.get(),
            this.ratingStore.get(),
            this.jsonFactory.get(),
            this.fileStore.get(),
            this.networkClient.get(),
            this.bundleDao.get(),
            this.downloadConfig.get()));
  }

  /**
   * Forwards its arguments to the constructor unchanged, for use wherever a
   * Factory<JsonTourImportBatch> is expected.
   */
  public static Factory<JsonTourImportBatch> create(
      MembersInjector<JsonTourImportBatch> membersInjector,
      Provider<EventBus> eventBus,
      Provider<DatabaseProvider> database,
      Provider<CityDao> cityProvider,
      Provider<TourStore> tourRepository,
      Provider<DownloadFactory> downloadManager,
      Provider<ZippedJsonImporter> importer,
      Provider<PathFactory> pathFactory,
      Provider<LanguageFallback> languageFallback,
      Provider<PoiDao> poiRepository,
      Provider<TimeProvider> preferences,
      Provider<TourGraphStore> tourCatalog,
      Provider<RatingDao> ratingStore,
      Provider<JsonFactory> jsonFactory,
      Provider<FileTagStore> fileStore,
      Provider<NetworkProxy> networkClient,
      Provider<BundleDao> bundleDao,
      Provider<ZippedWebPageFactory> downloadConfig) {
    return new JsonTourImportBatch_Factory(
        membersInjector,
        eventBus,
        database,
        cityProvider,
        tourRepository,
        downloadManager,
        importer,
        pathFactory,
        languageFallback,
        poiRepository,
        preferences,
        tourCatalog,
        ratingStore,
        jsonFactory,
        fileStore,
        networkClient,
        bundleDao,
        downloadConfig);
  }
}
