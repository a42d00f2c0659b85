/*
 * Supplies the FileSystem by fetching a FileSystemImpl from its provider and passing it through
 * the module's provideFileSystem each time get() is called, with no caching here.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the FileSystemImpl from its provider as the FileSystem.
 */
public final class FileSystemFactory implements Factory<FileSystem> {
  private final SdkApplicationModule module;

  private final Provider<FileSystemImpl> fileSystemImplProvider;

  public FileSystemFactory(SdkApplicationModule module, Provider<FileSystemImpl> fileSystemImplProvider) {
    assert module != null;
    this.module = module;
    assert fileSystemImplProvider != null;
    this.fileSystemImplProvider = fileSystemImplProvider;
  }

  @Override
  public FileSystem get() {
    // The provider is asked again on each call, and a null from the module is rejected with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideFileSystem(fileSystemImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileSystem> create(SdkApplicationModule module, Provider<FileSystemImpl> fileSystemImplProvider) {
    return new FileSystemFactory(module, fileSystemImplProvider);
  }
}
