/*
 * Dagger factory for RemoteImporterFactory. It keeps one provider per constructor argument, and on
 * every get() it asks each provider for a value and passes the results in the constructor's
 * parameter order. Two providers, for the status update strategy and the store file importer, are
 * passed through unwrapped, because RemoteImporterFactory takes Provider types for them and draws
 * from them per task. create is a static shorthand for the constructor with the same arguments.
 */
package com.dordalix.sdk.remote;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

public final class RemoteImporterFactory_Factory implements Factory<RemoteImporterFactory> {
  private final Provider<BundleDao> bundleRepositoryProvider;
  private final Provider<TourStore> tourRecordServiceProvider;
  private final Provider<InternetAvailable> internetAvailableProvider;
  private final Provider<FileSystem> fileStoreProvider;
  private final Provider<DatabaseProvider> databaseSessionProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CityDao> cityRepositoryProvider;
  /**
   * lockProvider.get() is called once per RemoteImporterFactory, so one built factory keeps a
   * single lock for all of its tasks.
   */
  private final Provider<Lock> lockProvider;
  /**
   * Unlike most providers here, this one is not unwrapped in get(); the provider object itself
   * goes into the constructor.
   */
  private final Provider<BundleStatusUpdateStrategy> bundleStatusUpdateStrategyProvider;
  private final Provider<PathFactory> pathFactoryProvider;
  private final Provider<LanguageFallback> languageFallbackProvider;
  private final Provider<JsonSource> testRemoteServiceProvider;
  private final Provider<ZippedWebPageFactory> downloadManagerProvider;
  private final Provider<File> factoryPathProvider;
  private final Provider<BatchFactory> provisioningBatchProvider;
  /**
   * Also passed through unwrapped in get(), for the same reason as the status update strategy
   * provider.
   */
  private final Provider<StoreFileImporter> storeFileImporterProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<String> apiUrlProvider;
  
  public RemoteImporterFactory_Factory(Provider<BundleDao> bundleRepositoryProvider, Provider<TourStore> tourRecordServiceProvider, Provider<InternetAvailable> internetAvailableProvider, Provider<FileSystem> fileStoreProvider, Provider<DatabaseProvider> databaseSessionProvider, Provider<SharedPreferences> preferencesProvider, Provider<EventBus> eventBusProvider, Provider<CityDao> cityRepositoryProvider, Provider<Lock> lockProvider, Provider<BundleStatusUpdateStrategy> bundleStatusUpdateStrategyProvider, Provider<PathFactory> pathFactoryProvider, Provider<LanguageFallback> languageFallbackProvider, Provider<JsonSource> testRemoteServiceProvider, Provider<ZippedWebPageFactory> downloadManagerProvider, Provider<File> factoryPathProvider, Provider<BatchFactory> provisioningBatchProvider, Provider<StoreFileImporter> storeFileImporterProvider, Provider<ObjectMapper> objectMapperProvider, Provider<String> apiUrlProvider) {  
    // Each assert runs only with JVM assertions enabled. Without them a null provider is stored
    // and shows up as a NullPointerException in get().
    assert bundleRepositoryProvider != null;
    this.bundleRepositoryProvider = bundleRepositoryProvider;
    assert tourRecordServiceProvider != null;
    this.tourRecordServiceProvider = tourRecordServiceProvider;
    assert internetAvailableProvider != null;
    this.internetAvailableProvider = internetAvailableProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert databaseSessionProvider != null;
    this.databaseSessionProvider = databaseSessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert lockProvider != null;
    this.lockProvider = lockProvider;
    assert bundleStatusUpdateStrategyProvider != null;
    this.bundleStatusUpdateStrategyProvider = bundleStatusUpdateStrategyProvider;
    assert pathFactoryProvider != null;
    this.pathFactoryProvider = pathFactoryProvider;
    assert languageFallbackProvider != null;
    this.languageFallbackProvider = languageFallbackProvider;
    assert testRemoteServiceProvider != null;
    this.testRemoteServiceProvider = testRemoteServiceProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert factoryPathProvider != null;
    this.factoryPathProvider = factoryPathProvider;
    assert provisioningBatchProvider != null;
    this.provisioningBatchProvider = provisioningBatchProvider;
    assert storeFileImporterProvider != null;
    this.storeFileImporterProvider = storeFileImporterProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert apiUrlProvider != null;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public RemoteImporterFactory get() {  
    // The argument order must match RemoteImporterFactory's constructor, where fileStore comes
    // before databaseSession, the reverse of that class's field order.
    // bundleStatusUpdateStrategyProvider and storeFileImporterProvider are passed without get()
    // because that constructor declares Provider parameters for them. A new RemoteImporterFactory
    // is created on every call.
    return new RemoteImporterFactory(bundleRepositoryProvider.get(), tourRecordServiceProvider.get(), internetAvailableProvider.get(), fileStoreProvider.get(), databaseSessionProvider.get(), preferencesProvider.get(), eventBusProvider.get(), cityRepositoryProvider.get(), lockProvider.get(), bundleStatusUpdateStrategyProvider, pathFactoryProvider.get(), languageFallbackProvider.get(), testRemoteServiceProvider.get(), downloadManagerProvider.get(), factoryPathProvider.get(), provisioningBatchProvider.get(), storeFileImporterProvider, objectMapperProvider.get(), apiUrlProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same argument order and adding no checks of
   * its own.
   */
  public static Factory<RemoteImporterFactory> create(Provider<BundleDao> bundleRepositoryProvider, Provider<TourStore> tourRecordServiceProvider, Provider<InternetAvailable> internetAvailableProvider, Provider<FileSystem> fileStoreProvider, Provider<DatabaseProvider> databaseSessionProvider, Provider<SharedPreferences> preferencesProvider, Provider<EventBus> eventBusProvider, Provider<CityDao> cityRepositoryProvider, Provider<Lock> lockProvider, Provider<BundleStatusUpdateStrategy> bundleStatusUpdateStrategyProvider, Provider<PathFactory> pathFactoryProvider, Provider<LanguageFallback> languageFallbackProvider, Provider<JsonSource> testRemoteServiceProvider, Provider<ZippedWebPageFactory> downloadManagerProvider, Provider<File> factoryPathProvider, Provider<BatchFactory> provisioningBatchProvider, Provider<StoreFileImporter> storeFileImporterProvider, Provider<ObjectMapper> objectMapperProvider, Provider<String> apiUrlProvider) {  
    return new RemoteImporterFactory_Factory(bundleRepositoryProvider, tourRecordServiceProvider, internetAvailableProvider, fileStoreProvider, databaseSessionProvider, preferencesProvider, eventBusProvider, cityRepositoryProvider, lockProvider, bundleStatusUpdateStrategyProvider, pathFactoryProvider, languageFallbackProvider, testRemoteServiceProvider, downloadManagerProvider, factoryPathProvider, provisioningBatchProvider, storeFileImporterProvider, objectMapperProvider, apiUrlProvider);
  }
}
