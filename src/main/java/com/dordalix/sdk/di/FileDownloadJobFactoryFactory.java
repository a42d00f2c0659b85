/*
 * Produces the DownloadFactory binding by fetching a FileDownloadJobFactoryImpl from its provider
 * and handing it to the module's provideFileDownloadJobFactory. Each get() asks the provider
 * again, and the class keeps no factory of its own between calls.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the FileDownloadJobFactoryImpl from its provider as the DownloadFactory.
 */
public final class FileDownloadJobFactoryFactory implements Factory<DownloadFactory> {
  private final SdkApplicationModule module;

  private final Provider<FileDownloadJobFactoryImpl> fileDownloadJobFactoryImplProvider;

  public FileDownloadJobFactoryFactory(SdkApplicationModule module, Provider<FileDownloadJobFactoryImpl> fileDownloadJobFactoryImplProvider) {
    assert module != null;
    this.module = module;
    assert fileDownloadJobFactoryImplProvider != null;
    this.fileDownloadJobFactoryImplProvider = fileDownloadJobFactoryImplProvider;
  }

  @Override
  public DownloadFactory get() {
    // The implementation is obtained before the module method runs; a null result becomes a
    // NullPointerException carrying the message below, so consumers never receive a null
    // DownloadFactory.
    return Preconditions.checkNotNull(module.provideFileDownloadJobFactory(fileDownloadJobFactoryImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadFactory> create(SdkApplicationModule module, Provider<FileDownloadJobFactoryImpl> fileDownloadJobFactoryImplProvider) {
    return new FileDownloadJobFactoryFactory(module, fileDownloadJobFactoryImplProvider);
  }
}
