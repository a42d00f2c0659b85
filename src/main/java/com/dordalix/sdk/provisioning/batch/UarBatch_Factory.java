/*
 * Builds UarBatch instances for Dagger from one Provider per constructor dependency plus a
 * MembersInjector. The constructor only stores what it is given. Each get call asks every provider
 * for a value, passes the values in UarBatch's own constructor order and then runs member
 * injection on the result. The factory lives in the same package as UarBatch, which is what allows
 * it to call UarBatch's protected constructor. create is a static wrapper over the constructor.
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
import com.dordalix.sdk.util.TimeProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The fields are final and set once, so a single instance can serve any number of get calls.
 */
public final class UarBatch_Factory implements Factory<UarBatch> {
  /**
   * Applied after the constructor has returned, so injected members are still unset while UarBatch
   * and Batch run their constructors.
   */
  private final MembersInjector<UarBatch> membersInjector;
  /**
   * The field order follows UarBatch's constructor parameters, not the order in which UarBatch
   * passes its dependencies to Batch.
   */
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<DownloadFactory> downloadManagerProvider;
  private final Provider<DatabaseProvider> databaseHelperProvider;
  private final Provider<CityDao> cityRepositoryProvider;
  private final Provider<TourStore> tourRepositoryProvider;
  private final Provider<FileSystem> fileManagerProvider;
  private final Provider<ZippedJsonImporter> jsonImporterProvider;
  private final Provider<PoiDao> poiRepositoryProvider;
  private final Provider<TimeProvider> settingsStoreProvider;
  private final Provider<TourGraphStore> tourNodeStoreProvider;
  private final Provider<RatingDao> ratingRepositoryProvider;
  private final Provider<JsonFactory> jsonFactoryProvider;
  private final Provider<PathFactory> pathFactoryProvider;
  private final Provider<FileTagStore> fileStoreProvider;
  private final Provider<NetworkProxy> networkClientProvider;
  private final Provider<BundleDao> bundleRepositoryProvider;
  private final Provider<ZippedWebPageFactory> downloadTaskFactoryProvider;

  /**
   * No provider is invoked here, so no dependency is created until the first get call.
   */
  public UarBatch_Factory(
      MembersInjector<UarBatch> membersInjector,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<DownloadFactory> downloadManagerProvider,
      Provider<DatabaseProvider> databaseHelperProvider,
      Provider<CityDao> cityRepositoryProvider,
      Provider<TourStore> tourRepositoryProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<ZippedJsonImporter> jsonImporterProvider,
      Provider<PoiDao> poiRepositoryProvider,
      Provider<TimeProvider> settingsStoreProvider,
      Provider<TourGraphStore> tourNodeStoreProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<JsonFactory> jsonFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<FileTagStore> fileStoreProvider,
      Provider<NetworkProxy> networkClientProvider,
      Provider<BundleDao> bundleRepositoryProvider,
      Provider<ZippedWebPageFactory> downloadTaskFactoryProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert tourRepositoryProvider != null;
    this.tourRepositoryProvider = tourRepositoryProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert jsonImporterProvider != null;
    this.jsonImporterProvider = jsonImporterProvider;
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
    assert pathFactoryProvider != null;
    this.pathFactoryProvider = pathFactoryProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert bundleRepositoryProvider != null;
    this.bundleRepositoryProvider = bundleRepositoryProvider;
    assert downloadTaskFactoryProvider != null;
    // Every field is assigned before the constructor returns, so get never sees a partly filled
    // factory.
    this.downloadTaskFactoryProvider = downloadTaskFactoryProvider;
  }

  /**
   * Calls all seventeen providers on every invocation, in UarBatch's constructor order. If any
   * provider throws, construction stops and no batch is returned.
   */
  @Override
  public UarBatch get() {
    // Member injection runs only after construction, so the returned batch has both its
    // constructor arguments and its injected members set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UarBatch(
            eventBusProvider.get(),
            downloadManagerProvider.get(),
            databaseHelperProvider.get(),
            cityRepositoryProvider.get(),
            tourRepositoryProvider.get(),
            fileManagerProvider.get(),
            jsonImporterProvider.get(),
            poiRepositoryProvider.get(),
            settingsStoreProvider.get(),
            tourNodeStoreProvider.get(),
            ratingRepositoryProvider.get(),
            jsonFactoryProvider.get(),
            pathFactoryProvider.get(),
            fileStoreProvider.get(),
            networkClientProvider.get(),
            bundleRepositoryProvider.get(),
            downloadTaskFactoryProvider.get()));
  }

  /**
   * Static entry point for wiring this factory; it is equivalent to calling the constructor with
   * the same arguments in the same order.
   */
  public static Factory<UarBatch> create(
      MembersInjector<UarBatch> membersInjector,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<DownloadFactory> downloadManagerProvider,
      Provider<DatabaseProvider> databaseHelperProvider,
      Provider<CityDao> cityRepositoryProvider,
      Provider<TourStore> tourRepositoryProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<ZippedJsonImporter> jsonImporterProvider,
      Provider<PoiDao> poiRepositoryProvider,
      Provider<TimeProvider> settingsStoreProvider,
      Provider<TourGraphStore> tourNodeStoreProvider,
      Provider<RatingDao> ratingRepositoryProvider,
      Provider<JsonFactory> jsonFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<FileTagStore> fileStoreProvider,
      Provider<NetworkProxy> networkClientProvider,
      Provider<BundleDao> bundleRepositoryProvider,
      Provider<ZippedWebPageFactory> downloadTaskFactoryProvider) {
    // Nothing is cached, so each call produces a separate factory object.
    return new UarBatch_Factory(
        membersInjector,
        eventBusProvider,
        downloadManagerProvider,
        databaseHelperProvider,
        cityRepositoryProvider,
        tourRepositoryProvider,
        fileManagerProvider,
        jsonImporterProvider,
        poiRepositoryProvider,
        settingsStoreProvider,
        tourNodeStoreProvider,
        ratingRepositoryProvider,
        jsonFactoryProvider,
        pathFactoryProvider,
        fileStoreProvider,
        networkClientProvider,
        bundleRepositoryProvider,
        downloadTaskFactoryProvider);
  }
}
