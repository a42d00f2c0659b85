/*
 * Dependency-injection factory for RemotePOIImporterTask. Each get call resolves eleven of its
 * twelve providers, builds a new task, then lets membersInjector inject it before returning it.
 * The StoreFileImporter provider is passed through unresolved, so a store importer is obtained
 * only when the task's city imports from the store. Every task receives whatever lock lockProvider
 * returns, so tasks exclude each other only if that provider hands out one shared lock.
 */
package com.dordalix.sdk.provisioning;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import java.util.concurrent.locks.Lock;

public final class RemotePOIImporterTask_Factory implements Factory<RemotePOIImporterTask> {
  private static final boolean assertionsOff;
  /**
   * Applied after construction through MembersInjectors.injectMembers, which returns the same task
   * instance.
   */
  private final MembersInjector<RemotePOIImporterTask> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Holds a Provider of DatabaseProvider; its get result becomes the task's database.
   */
  private final Provider<DatabaseProvider> databaseProvider;
  /**
   * Supplies the FileSystem whose cache directory becomes the task's tmpDir.
   */
  private final Provider<FileSystem> fileDirectoriesProvider;
  private final Provider<CityDao> cityStoreProvider;
  private final Provider<TourStore> tourStoreProvider;
  /**
   * Supplies the lock that each new task holds for its whole doInBackground run.
   */
  private final Provider<Lock> lockProvider;
  private final Provider<BatchFactory> batchFactoryProvider;
  private final Provider<PathFactory> pathFactoryProvider;
  private final Provider<LanguageFallback> languageFallbackProvider;
  private final Provider<PoiDao> poiStoreProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  /**
   * Stored and passed on as a provider; get never resolves it.
   */
  private final Provider<StoreFileImporter> storeImporterProvider;

  static {
    // Set to true, so every assert in the constructor passes before its null check is evaluated.
    assertionsOff = true;
  }

  /**
   * Only stores its arguments; no provider is resolved here, and resolution happens on each get
   * call.
   */
  public RemotePOIImporterTask_Factory(
      MembersInjector<RemotePOIImporterTask> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<FileSystem> fileDirectoriesProvider,
      Provider<CityDao> cityStoreProvider,
      Provider<TourStore> tourStoreProvider,
      Provider<Lock> lockProvider,
      Provider<BatchFactory> batchFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<LanguageFallback> languageFallbackProvider,
      Provider<PoiDao> poiStoreProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<StoreFileImporter> storeImporterProvider) {
    assert assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;
    assert assertionsOff || eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert assertionsOff || databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert assertionsOff || fileDirectoriesProvider != null;
    this.fileDirectoriesProvider = fileDirectoriesProvider;
    assert assertionsOff || cityStoreProvider != null;
    this.cityStoreProvider = cityStoreProvider;
    assert assertionsOff || tourStoreProvider != null;
    this.tourStoreProvider = tourStoreProvider;
    assert assertionsOff || lockProvider != null;
    this.lockProvider = lockProvider;
    assert assertionsOff || batchFactoryProvider != null;
    this.batchFactoryProvider = batchFactoryProvider;
    assert assertionsOff || pathFactoryProvider != null;
    this.pathFactoryProvider = pathFactoryProvider;
    assert assertionsOff || languageFallbackProvider != null;
    this.languageFallbackProvider = languageFallbackProvider;
    assert assertionsOff || poiStoreProvider != null;
    this.poiStoreProvider = poiStoreProvider;
    assert assertionsOff || bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert assertionsOff || storeImporterProvider != null;
    this.storeImporterProvider = storeImporterProvider;
  }

  @Override
  public RemotePOIImporterTask get() {
    // Providers are read on every call, so a task built later may get different dependency
    // instances, depending on how each provider is scoped.
    return MembersInjectors.injectMembers(membersInjector, new RemotePOIImporterTask(eventBusProvider.get(), databaseProvider.get(), fileDirectoriesProvider.get(), cityStoreProvider.get(), tourStoreProvider.get(), lockProvider.get(), batchFactoryProvider.get(), pathFactoryProvider.get(), languageFallbackProvider.get(), poiStoreProvider.get(), bundleDaoProvider.get(), storeImporterProvider));
  }

  /**
   * Static entry point that builds the factory from the same thirteen arguments as the
   * constructor.
   */
  public static Factory<RemotePOIImporterTask> create(
      MembersInjector<RemotePOIImporterTask> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<FileSystem> fileDirectoriesProvider,
      Provider<CityDao> cityStoreProvider,
      Provider<TourStore> tourStoreProvider,
      Provider<Lock> lockProvider,
      Provider<BatchFactory> batchFactoryProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<LanguageFallback> languageFallbackProvider,
      Provider<PoiDao> poiStoreProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<StoreFileImporter> storeImporterProvider) {
    return new RemotePOIImporterTask_Factory(membersInjector, eventBusProvider, databaseProvider, fileDirectoriesProvider, cityStoreProvider, tourStoreProvider, lockProvider, batchFactoryProvider, pathFactoryProvider, languageFallbackProvider, poiStoreProvider, bundleDaoProvider, storeImporterProvider);
  }
}
