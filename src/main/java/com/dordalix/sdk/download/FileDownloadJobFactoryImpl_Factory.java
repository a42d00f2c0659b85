/*
 * Supplies FileDownloadJobFactoryImpl by holding one Provider per constructor argument. On every
 * get it pulls a value from each provider and calls the constructor, so each call returns a new
 * instance.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadJobFactoryImpl_Factory implements Factory<FileDownloadJobFactoryImpl> {
  private final Provider<NetworkProxy> networkClientProvider;
  private final Provider<InternetAvailable> internetAvailableProvider;
  private final Provider<FileSystem> fileCacheProvider;
  private final Provider<FileTagStore> fileStoreProvider;

  public FileDownloadJobFactoryImpl_Factory(Provider<NetworkProxy> networkClientProvider, Provider<InternetAvailable> internetAvailableProvider, Provider<FileSystem> fileCacheProvider, Provider<FileTagStore> fileStoreProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get.
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert internetAvailableProvider != null;
    this.internetAvailableProvider = internetAvailableProvider;
    assert fileCacheProvider != null;
    this.fileCacheProvider = fileCacheProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public FileDownloadJobFactoryImpl get() {
    // Arguments follow the constructor order: network client, connectivity check, file system, tag
    // store. fileCacheProvider feeds the FileSystem parameter and fileStoreProvider feeds the
    // FileTagStore.
    return new FileDownloadJobFactoryImpl(networkClientProvider.get(), internetAvailableProvider.get(), fileCacheProvider.get(), fileStoreProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; nothing is cached.
   */
  public static Factory<FileDownloadJobFactoryImpl> create(Provider<NetworkProxy> networkClientProvider, Provider<InternetAvailable> internetAvailableProvider, Provider<FileSystem> fileCacheProvider, Provider<FileTagStore> fileStoreProvider) {
    return new FileDownloadJobFactoryImpl_Factory(networkClientProvider, internetAvailableProvider, fileCacheProvider, fileStoreProvider);
  }
}
