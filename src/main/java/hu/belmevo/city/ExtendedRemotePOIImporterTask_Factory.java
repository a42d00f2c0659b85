/*
 * Builds ExtendedRemotePOIImporterTask instances for dependency injection. It keeps one provider
 * per constructor dependency plus a members injector. get() asks each provider for a value in
 * constructor order, builds a new task, then runs members injection on it before returning it. The
 * StoreFileImporter provider is passed on as a provider rather than resolved, matching the task
 * constructor, which forwards it to its base class. create() is a static shortcut to the
 * constructor with the same arguments.
 */
package hu.belmevo.city;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.foursquare.ImportPoisFromFoursquareJob;
import hu.belmevo.poi.DaoFoursquarePoi;

import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

public final class ExtendedRemotePOIImporterTask_Factory implements Factory<ExtendedRemotePOIImporterTask> {
  /**
   * Applied in get() after construction, so injected fields or methods on the task are filled in
   * only once its constructor has finished.
   */
  private final MembersInjector<ExtendedRemotePOIImporterTask> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DatabaseProvider> databaseProvider;
  private final Provider<FileSystem> fileSystemProvider;
  private final Provider<CityDao> cityDaoProvider;
  private final Provider<TourStore> tourStoreProvider;
  private final Provider<Lock> lockProvider;
  private final Provider<BatchFactory> batchFactoryProvider;
  private final Provider<PathFactory> pathFactoryProvider;
  private final Provider<LanguageFallback> languageFallbackProvider;
  private final Provider<com.dordalix.sdk.poi.PoiDao> poiDaoProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  /**
   * Never resolved here. The provider object itself reaches the task, so importer instances are
   * obtained whenever the task asks for them.
   */
  private final Provider<StoreFileImporter> storeImporterProvider;
  private final Provider<DaoFoursquarePoi> daoFoursquarePoiProvider;
  private final Provider<ImportPoisFromFoursquareJob> foursquareJobProvider;

  public ExtendedRemotePOIImporterTask_Factory(
      MembersInjector<ExtendedRemotePOIImporterTask> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<FileSystem> fileSystemProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<TourStore> tourStoreProvider,
      Provider<Lock> lockProvider,
      Provider<BatchFactory> batchFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<LanguageFallback> languageFallbackProvider,
      Provider<com.dordalix.sdk.poi.PoiDao> poiDaoProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<StoreFileImporter> storeImporterProvider,
      Provider<DaoFoursquarePoi> daoFoursquarePoiProvider,
      Provider<ImportPoisFromFoursquareJob> foursquareJobProvider) {
    // Each assert rejects a null only when Java assertions are enabled. Otherwise a null provider
    // whose get() is called in get() fails there with a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert fileSystemProvider != null;
    this.fileSystemProvider = fileSystemProvider;
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
    assert tourStoreProvider != null;
    this.tourStoreProvider = tourStoreProvider;
    assert lockProvider != null;
    this.lockProvider = lockProvider;
    assert batchFactoryProvider != null;
    this.batchFactoryProvider = batchFactoryProvider;
    assert pathFactoryProvider != null;
    this.pathFactoryProvider = pathFactoryProvider;
    assert languageFallbackProvider != null;
    this.languageFallbackProvider = languageFallbackProvider;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert storeImporterProvider != null;
    this.storeImporterProvider = storeImporterProvider;
    assert daoFoursquarePoiProvider != null;
    this.daoFoursquarePoiProvider = daoFoursquarePoiProvider;
    assert foursquareJobProvider != null;
    this.foursquareJobProvider = foursquareJobProvider;
  }

  /**
   * This factory keeps no instance of its own, so each call constructs a new task.
   */
  @Override
  public ExtendedRemotePOIImporterTask get() {
    // Every call resolves each provider afresh, so whether two tasks share a dependency depends on
    // how that provider is scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExtendedRemotePOIImporterTask(
            eventBusProvider.get(),
            databaseProvider.get(),
            fileSystemProvider.get(),
            cityDaoProvider.get(),
            tourStoreProvider.get(),
            lockProvider.get(),
            batchFactoryProvider.get(),
            pathFactoryProvider.get(),
            languageFallbackProvider.get(),
            poiDaoProvider.get(),
            bundleDaoProvider.get(),
            storeImporterProvider,
            daoFoursquarePoiProvider.get(),
            foursquareJobProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and adds no checks beyond its asserts.
   */
  public static Factory<ExtendedRemotePOIImporterTask> create(
      MembersInjector<ExtendedRemotePOIImporterTask> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<FileSystem> fileSystemProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<TourStore> tourStoreProvider,
      Provider<Lock> lockProvider,
      Provider<BatchFactory> batchFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<LanguageFallback> languageFallbackProvider,
      Provider<com.dordalix.sdk.poi.PoiDao> poiDaoProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<StoreFileImporter> storeImporterProvider,
      Provider<DaoFoursquarePoi> daoFoursquarePoiProvider,
      Provider<ImportPoisFromFoursquareJob> foursquareJobProvider) {
    return new ExtendedRemotePOIImporterTask_Factory(
        membersInjector,
        eventBusProvider,
        databaseProvider,
        fileSystemProvider,
        cityDaoProvider,
        tourStoreProvider,
        lockProvider,
        batchFactoryProvider,
        pathFactoryProvider,
        languageFallbackProvider,
        poiDaoProvider,
        bundleDaoProvider,
        storeImporterProvider,
        daoFoursquarePoiProvider,
        foursquareJobProvider);
  }
}
