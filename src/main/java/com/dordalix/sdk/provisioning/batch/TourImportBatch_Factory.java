/*
 * Builds TourImportBatch instances for Dagger from one Provider per constructor dependency plus a
 * MembersInjector. The constructor only stores what it is given. Each get call asks every provider
 * for a value, passes the values positionally to the TourImportBatch constructor and then runs
 * member injection on the new object before returning it. The static create method is a plain
 * wrapper over the constructor, and the object keeps no state beyond the providers it was handed.
 */
package com.dordalix.sdk.provisioning.batch;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileSystem;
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

import javax.inject.Provider;

/**
 * The fields are final and set once in the constructor, so a single instance can serve any number
 * of get calls.
 */
public final class TourImportBatch_Factory implements Factory<TourImportBatch> {
  /**
   * Applied to each batch only after its constructor has returned, so injected members are still
   * unset while the constructor runs.
   */
  private final MembersInjector<TourImportBatch> membersInjector;
  /**
   * Each provider below supplies exactly one constructor argument. Whether repeated get calls
   * receive a shared or a fresh dependency depends on how the provider was bound, not on this
   * class.
   */
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<DatabaseProvider> databaseHelperProvider;
  private final Provider<CityDao> cityRepositoryProvider;
  private final Provider<BundleDao> bundleRepositoryProvider;
  private final Provider<TourStore> tourRepositoryProvider;
  private final Provider<FileSystem> fileManagerProvider;
  private final Provider<ZippedJsonImporter> jsonImporterProvider;
  private final Provider<DownloadFactory> downloadManagerProvider;
  private final Provider<ZippedWebPageFactory> downloadTaskFactoryProvider;
  private final Provider<PathFactory> pathFactoryProvider;
  private final Provider<LanguageFallback> languageFallbackProvider;
  private final Provider<PoiDao> poiRepositoryProvider;
  private final Provider<TimeProvider> settingsStoreProvider;
  private final Provider<TourGraphStore> tourNodeStoreProvider;
  private final Provider<RatingDao> ratingRepositoryProvider;
  private final Provider<JsonFactory> jsonFactoryProvider;
  private final Provider<FileTagStore> fileStoreProvider;
  private final Provider<NetworkProxy> networkClientProvider;

  /**
   * No provider is invoked here, so no dependency is created until the first get call.
   */
  public TourImportBatch_Factory(
      MembersInjector<TourImportBatch> membersInjector,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseHelperProvider,
      Provider<CityDao> cityRepositoryProvider,
      Provider<BundleDao> bundleRepositoryProvider,
      Provider<TourStore> tourRepositoryProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<ZippedJsonImporter> jsonImporterProvider,
      Provider<DownloadFactory> downloadManagerProvider,
      Provider<ZippedWebPageFactory> downloadTaskFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<LanguageFallback> languageFallbackProvider,
      Provider<PoiDao> poiRepositoryProvider,
      Provider<TimeProvider> settingsStoreProvider,
      Provider<TourGraphStore> tourNodeStoreProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<JsonFactory> jsonFactoryProvider,
      Provider<FileTagStore> fileStoreProvider,
      Provider<NetworkProxy> networkClientProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null provider is
    // stored silently and fails with a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert bundleRepositoryProvider != null;
    this.bundleRepositoryProvider = bundleRepositoryProvider;
    assert tourRepositoryProvider != null;
    this.tourRepositoryProvider = tourRepositoryProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert jsonImporterProvider != null;
    this.jsonImporterProvider = jsonImporterProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert downloadTaskFactoryProvider != null;
    this.downloadTaskFactoryProvider = downloadTaskFactoryProvider;
    assert pathFactoryProvider != null;
    this.pathFactoryProvider = pathFactoryProvider;
    assert languageFallbackProvider != null;
    this.languageFallbackProvider = languageFallbackProvider;
    assert poiRepositoryProvider != null;
    this.poiRepositoryProvider = poiRepositoryProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert tourNodeStoreProvider != null;
    this.tourNodeStoreProvider = tourNodeStoreProvider;
    assert ratingRepositoryProvider != null;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    assert jsonFactoryProvider != null;
    this.jsonFactoryProvider = jsonFactoryProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert networkClientProvider != null;
    // Every field is assigned before the constructor returns, so get never sees a partly filled
    // factory.
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Calls all eighteen providers on every invocation, in the argument order of the TourImportBatch
   * constructor. If any provider throws, construction stops and no batch is returned.
   */
  @Override
  public TourImportBatch get() {
    // Runs the constructor first and member injection second, so the returned batch has both its
    // constructor arguments and its injected members set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TourImportBatch(
            eventBusProvider.get(),
            databaseHelperProvider.get(),
            cityRepositoryProvider.get(),
            bundleRepositoryProvider.get(),
            tourRepositoryProvider.get(),
            fileManagerProvider.get(),
            jsonImporterProvider.get(),
            downloadManagerProvider.get(),
            downloadTaskFactoryProvider.get(),
            pathFactoryProvider.get(),
            languageFallbackProvider.get(),
            poiRepositoryProvider.get(),
            settingsStoreProvider.get(),
            tourNodeStoreProvider.get(),
            ratingRepositoryProvider.get(),
            jsonFactoryProvider.get(),
            fileStoreProvider.get(),
            networkClientProvider.get()));
  }

  /**
   * Static entry point for wiring this factory; it is equivalent to calling the constructor with
   * the same arguments in the same order.
   */
  public static Factory<TourImportBatch> create(
      MembersInjector<TourImportBatch> membersInjector,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseHelperProvider,
      Provider<CityDao> cityRepositoryProvider,
      Provider<BundleDao> bundleRepositoryProvider,
      Provider<TourStore> tourRepositoryProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<ZippedJsonImporter> jsonImporterProvider,
      Provider<DownloadFactory> downloadManagerProvider,
      Provider<ZippedWebPageFactory> downloadTaskFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<LanguageFallback> languageFallbackProvider,
      Provider<PoiDao> poiRepositoryProvider,
      Provider<TimeProvider> settingsStoreProvider,
      Provider<TourGraphStore> tourNodeStoreProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<JsonFactory> jsonFactoryProvider,
      Provider<FileTagStore> fileStoreProvider,
      Provider<NetworkProxy> networkClientProvider) {
    // Nothing is cached, so each call produces a separate factory object.
    return new TourImportBatch_Factory(
        membersInjector,
        eventBusProvider,
        databaseHelperProvider,
        cityRepositoryProvider,
        bundleRepositoryProvider,
        tourRepositoryProvider,
        fileManagerProvider,
        jsonImporterProvider,
        downloadManagerProvider,
        downloadTaskFactoryProvider,
        pathFactoryProvider,
        languageFallbackProvider,
        poiRepositoryProvider,
        settingsStoreProvider,
        tourNodeStoreProvider,
        ratingRepositoryProvider,
        jsonFactoryProvider,
        fileStoreProvider,
        networkClientProvider);
  }
}
