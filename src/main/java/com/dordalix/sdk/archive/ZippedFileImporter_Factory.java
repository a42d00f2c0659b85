/*
 * Dagger factory that asks its provider for a FileSystem on every get() and builds a new
 * ZippedFileImporter from it. The importer keeps nothing between calls.
 */
package com.dordalix.sdk.archive;

import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ZippedFileImporter from the file system provider; each get() makes a new one.
 */
public final class ZippedFileImporter_Factory implements Factory<ZippedFileImporter> {
  private final Provider<FileSystem> fileSystemProvider;

  public ZippedFileImporter_Factory(Provider<FileSystem> fileSystemProvider) {
    // Asserts run only when they are enabled. Otherwise a null provider is stored and fails only
    // when get() calls it.
    assert fileSystemProvider != null;
    this.fileSystemProvider = fileSystemProvider;
  }

  @Override
  public ZippedFileImporter get() {
    return new ZippedFileImporter(fileSystemProvider.get());
  }

  public static Factory<ZippedFileImporter> create(Provider<FileSystem> fileSystemProvider) {
    return new ZippedFileImporter_Factory(fileSystemProvider);
  }
}
