/*
 * Dagger factory that resolves the file-system and folder providers on each get and returns a new
 * BatchFolder.
 */
package hu.belmevo.analytics.batch;

import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class BatchFolder_Factory implements Factory<BatchFolder> {
  private final Provider<FileSystem> fileStoreProvider;
  private final Provider<File> folderProvider;

  public BatchFolder_Factory(
      Provider<FileSystem> fileStoreProvider,
      Provider<File> folderProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later inside get.
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert folderProvider != null;
    this.folderProvider = folderProvider;
  }

  @Override
  public BatchFolder get() {  
    // A new BatchFolder per call, built on whatever file the folder provider returns at that
    // moment.
    return new BatchFolder(fileStoreProvider.get(), folderProvider.get());
  }

  public static Factory<BatchFolder> create(
      Provider<FileSystem> fileStoreProvider,
      Provider<File> folderProvider) {  
    return new BatchFolder_Factory(fileStoreProvider, folderProvider);
  }
}
