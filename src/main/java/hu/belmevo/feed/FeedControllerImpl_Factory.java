/*
 * Dagger factory for FeedControllerImpl. It keeps one Provider per constructor argument and, on
 * every get(), asks each provider for a value and passes the values to the constructor in its
 * parameter order. create is a static shortcut that wraps the same eleven providers in a new
 * factory. This class caches nothing, so each get() builds a separate controller.
 */
package hu.belmevo.feed;

import android.content.Context;
import android.content.res.Resources;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.internal.Factory;

import hu.belmevo.remote.RemoteService;

import java.io.File;

import javax.inject.Provider;

public final class FeedControllerImpl_Factory implements Factory<FeedControllerImpl> {
  /**
   * Set to true in the static block, so every null check in the constructor is skipped and a null
   * provider is stored as given. Such a null shows up only when get() calls that provider.
   */
  private static final boolean assertionsDisabled;
  private final Provider<Context> contextProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<DatabaseProvider> databaseProviderProvider;
  private final Provider<NetworkProxy> networkClientProvider;
  private final Provider<RemoteService> remoteClientProvider;
  private final Provider<FileSystem> fileStoreProvider;
  /**
   * Supplies the feed API base URL, to which the controller appends "file/" to form its upload
   * base.
   */
  private final Provider<String> feedApiUrlProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<ResourceFactory> resourceProviderProvider;
  /**
   * Supplies the directory against which the controller resolves relative media paths, both for
   * upload and for deletion.
   */
  private final Provider<File> mediaDirectoryProvider;
  private final Provider<ObjectMapper> objectMapperProvider;

  static {
    assertionsDisabled = true;
  }

  /**
   * Stores each provider without calling it, so no dependency is created until get() runs.
   */
  public FeedControllerImpl_Factory(Provider<Context> contextProvider,
                                    Provider<DeviceInfo> deviceInfoProvider,
                                    Provider<DatabaseProvider> databaseProviderProvider,
                                    Provider<NetworkProxy> networkClientProvider,
                                    Provider<RemoteService> remoteClientProvider,
                                    Provider<FileSystem> fileStoreProvider,
                                    Provider<String> feedApiUrlProvider,
                                    Provider<Resources> resourcesProvider,
                                    Provider<ResourceFactory> resourceProviderProvider,
                                    Provider<File> mediaDirectoryProvider,
                                    Provider<ObjectMapper> objectMapperProvider) {
    // Because assertionsDisabled is true, this condition is false for any argument and the
    // AssertionError is never thrown; the same holds for each check below.
    if (!assertionsDisabled && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if (!assertionsDisabled && deviceInfoProvider == null) {
      throw new AssertionError();
    }
    this.deviceInfoProvider = deviceInfoProvider;
    if (!assertionsDisabled && databaseProviderProvider == null) {
      throw new AssertionError();
    }
    this.databaseProviderProvider = databaseProviderProvider;
    if (!assertionsDisabled && networkClientProvider == null) {
      throw new AssertionError();
    }
    this.networkClientProvider = networkClientProvider;
    if (!assertionsDisabled && remoteClientProvider == null) {
      throw new AssertionError();
    }
    this.remoteClientProvider = remoteClientProvider;
    if (!assertionsDisabled && fileStoreProvider == null) {
      throw new AssertionError();
    }
    this.fileStoreProvider = fileStoreProvider;
    if (!assertionsDisabled && feedApiUrlProvider == null) {
      throw new AssertionError();
    }
    this.feedApiUrlProvider = feedApiUrlProvider;
    if (!assertionsDisabled && resourcesProvider == null) {
      throw new AssertionError();
    }
    this.resourcesProvider = resourcesProvider;
    if (!assertionsDisabled && resourceProviderProvider == null) {
      throw new AssertionError();
    }
    this.resourceProviderProvider = resourceProviderProvider;
    if (!assertionsDisabled && mediaDirectoryProvider == null) {
      throw new AssertionError();
    }
    this.mediaDirectoryProvider = mediaDirectoryProvider;
    if (!assertionsDisabled && objectMapperProvider == null) {
      throw new AssertionError();
    }
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public FeedControllerImpl get() {
    // Each call pulls a value from every provider. Whether that value is new or shared is decided
    // by the provider, not here. The order must follow the constructor, since feedApiUrl is the
    // only String and mediaDirectory the only File, and position is what places them.
    return new FeedControllerImpl(contextProvider.get(), deviceInfoProvider.get(),
                                  databaseProviderProvider.get(), networkClientProvider.get(),
                                  remoteClientProvider.get(), fileStoreProvider.get(),
                                  feedApiUrlProvider.get(), resourcesProvider.get(),
                                  resourceProviderProvider.get(), mediaDirectoryProvider.get(),
                                  objectMapperProvider.get());
  }

  /**
   * Returns a new factory typed as Factory<FeedControllerImpl>, taking the same providers as the
   * constructor.
   */
  public static Factory<FeedControllerImpl> create(Provider<Context> contextProvider,
                                                   Provider<DeviceInfo> deviceInfoProvider,
                                                   Provider<DatabaseProvider> databaseProviderProvider,
                                                   Provider<NetworkProxy> networkClientProvider,
                                                   Provider<RemoteService> remoteClientProvider,
                                                   Provider<FileSystem> fileStoreProvider,
                                                   Provider<String> feedApiUrlProvider,
                                                   Provider<Resources> resourcesProvider,
                                                   Provider<ResourceFactory> resourceProviderProvider,
                                                   Provider<File> mediaDirectoryProvider,
                                                   Provider<ObjectMapper> objectMapperProvider) {
    return new FeedControllerImpl_Factory(contextProvider, deviceInfoProvider,
                                          databaseProviderProvider, networkClientProvider,
                                          remoteClientProvider, fileStoreProvider,
                                          feedApiUrlProvider, resourcesProvider,
                                          resourceProviderProvider, mediaDirectoryProvider,
                                          objectMapperProvider);
  }
}
