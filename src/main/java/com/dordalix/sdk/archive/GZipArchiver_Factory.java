/*
 * Dagger factory that asks its provider for a FileSystem on every get() and passes it to a new
 * GZipArchiver. create builds the factory from that provider.
 */
package com.dordalix.sdk.archive;

import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GZipArchiver from the file system provider; each get() makes a new one.
 */
public final class GZipArchiver_Factory implements Factory<GZipArchiver> {
  private final Provider<FileSystem> fileSystemProvider;

  public GZipArchiver_Factory(Provider<FileSystem> fileSystemProvider) {
    // Asserts run only when they are enabled. Otherwise a null provider passes here and fails
    // later, in get().
    assert fileSystemProvider != null;
    this.fileSystemProvider = fileSystemProvider;
  }

  @Override
  public GZipArchiver get() {
    return new GZipArchiver(fileSystemProvider.get());
  }

  public static Factory<GZipArchiver> create(Provider<FileSystem> fileSystemProvider) {
    return new GZipArchiver_Factory(fileSystemProvider);
  }
}
