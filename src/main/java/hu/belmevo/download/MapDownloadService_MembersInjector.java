/*
 * Fills the eleven injectable fields of a MapDownloadService from matching providers. The
 * constructor, reached directly or through create, keeps one provider per field. injectMembers
 * then calls get on each provider and writes the value straight into the instance, so a service
 * must be injected before its download code touches those fields. The static inject methods set
 * one field each for callers that inject piecemeal. The direct field writes compile only because
 * this class shares the service's package and those fields are not private.
 */
package hu.belmevo.download;

import android.app.NotificationManager;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.Scout;

import java.io.File;

import javax.inject.Provider;

public final class MapDownloadService_MembersInjector implements MembersInjector<MapDownloadService> {
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DownloadFactory> downloaderFactoryProvider;
  /**
   * Two String providers share one type, so only their position tells them apart. The service uses
   * the custom root for city ids that match its numeric underscore pattern and the plain root for
   * all others.
   */
  private final Provider<String> mapRootUrlProvider;
  private final Provider<String> customMapRootUrlProvider;
  /**
   * Provides the folder under which the service builds both its .skm and .mar file paths.
   */
  private final Provider<File> cityRootFolderProvider;
  private final Provider<CityDao> daoCityProvider;
  private final Provider<BundleDao> daoBundleProvider;
  private final Provider<Scout> scoutProvider;
  private final Provider<FileTagStore> daoFileProvider;
  private final Provider<FileSystem> fileSystemProvider;

  public MapDownloadService_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<DownloadFactory> downloaderFactoryProvider, 
      Provider<String> mapRootUrlProvider, 
      Provider<String> customMapRootUrlProvider, 
      Provider<File> cityRootFolderProvider, 
      Provider<CityDao> daoCityProvider, 
      Provider<BundleDao> daoBundleProvider, 
      Provider<Scout> scoutProvider, 
      Provider<FileTagStore> daoFileProvider, 
      Provider<FileSystem> fileSystemProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored
    // silently and fails later with a NullPointerException on its first get.
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert downloaderFactoryProvider != null;
    this.downloaderFactoryProvider = downloaderFactoryProvider;
    assert mapRootUrlProvider != null;
    this.mapRootUrlProvider = mapRootUrlProvider;
    assert customMapRootUrlProvider != null;
    this.customMapRootUrlProvider = customMapRootUrlProvider;
    assert cityRootFolderProvider != null;
    this.cityRootFolderProvider = cityRootFolderProvider;
    assert daoCityProvider != null;
    this.daoCityProvider = daoCityProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert scoutProvider != null;
    this.scoutProvider = scoutProvider;
    assert daoFileProvider != null;
    this.daoFileProvider = daoFileProvider;
    assert fileSystemProvider != null;
    this.fileSystemProvider = fileSystemProvider;
  }

  /**
   * Forwards to the constructor in the same argument order. Because the mapRootUrl and
   * customMapRootUrl providers are both Provider of String, swapping them still compiles and
   * quietly swaps the two URLs.
   */
  public static MembersInjector<MapDownloadService> create(
      Provider<NotificationManager> notificationManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<DownloadFactory> downloaderFactoryProvider, 
      Provider<String> mapRootUrlProvider, 
      Provider<String> customMapRootUrlProvider, 
      Provider<File> cityRootFolderProvider, 
      Provider<CityDao> daoCityProvider, 
      Provider<BundleDao> daoBundleProvider, 
      Provider<Scout> scoutProvider, 
      Provider<FileTagStore> daoFileProvider, 
      Provider<FileSystem> fileSystemProvider) {  
    return new MapDownloadService_MembersInjector(notificationManagerProvider, eventBusProvider, downloaderFactoryProvider, mapRootUrlProvider, customMapRootUrlProvider, cityRootFolderProvider, daoCityProvider, daoBundleProvider, scoutProvider, daoFileProvider, fileSystemProvider);
  }

  @Override
  public void injectMembers(MapDownloadService instance) {
    // Rejecting null up front means no provider is queried for an instance that could not receive
    // the values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per field per injection. Whether repeated injections share objects is decided
    // by each provider, not here. The writes follow the field list, and no write depends on
    // another.
    instance.notificationManager = notificationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.downloaderFactory = downloaderFactoryProvider.get();
    instance.mapRootUrl = mapRootUrlProvider.get();
    instance.customMapRootUrl = customMapRootUrlProvider.get();
    instance.cityRootFolder = cityRootFolderProvider.get();
    instance.daoCity = daoCityProvider.get();
    instance.daoBundle = daoBundleProvider.get();
    // This is the Scout the service blocks on at its first progress update, where it waits for
    // initialization.
    instance.scout = scoutProvider.get();
    instance.daoFile = daoFileProvider.get();
    instance.fileSystem = fileSystemProvider.get();
  }

  /**
   * Each static injector sets one field from its provider and checks nothing. A null instance
   * fails with a NullPointerException on the field write, after get has already run.
   */
  public static void injectNotificationManager(MapDownloadService instance, Provider<NotificationManager> notificationManagerProvider) {
    instance.notificationManager = notificationManagerProvider.get();
  }

  public static void injectEventBus(MapDownloadService instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectDownloaderFactory(MapDownloadService instance, Provider<DownloadFactory> downloaderFactoryProvider) {
    instance.downloaderFactory = downloaderFactoryProvider.get();
  }

  public static void injectMapRootUrl(MapDownloadService instance, Provider<String> mapRootUrlProvider) {
    instance.mapRootUrl = mapRootUrlProvider.get();
  }

  public static void injectCustomMapRootUrl(MapDownloadService instance, Provider<String> customMapRootUrlProvider) {
    instance.customMapRootUrl = customMapRootUrlProvider.get();
  }

  public static void injectCityRootFolder(MapDownloadService instance, Provider<File> cityRootFolderProvider) {
    instance.cityRootFolder = cityRootFolderProvider.get();
  }

  public static void injectDaoCity(MapDownloadService instance, Provider<CityDao> daoCityProvider) {
    instance.daoCity = daoCityProvider.get();
  }

  public static void injectDaoBundle(MapDownloadService instance, Provider<BundleDao> daoBundleProvider) {
    instance.daoBundle = daoBundleProvider.get();
  }

  public static void injectScout(MapDownloadService instance, Provider<Scout> scoutProvider) {
    instance.scout = scoutProvider.get();
  }

  public static void injectDaoFile(MapDownloadService instance, Provider<FileTagStore> daoFileProvider) {
    instance.daoFile = daoFileProvider.get();
  }

  public static void injectFileSystem(MapDownloadService instance, Provider<FileSystem> fileSystemProvider) {
    instance.fileSystem = fileSystemProvider.get();
  }
}
