/*
 * Builds IndexedNodeAnnotationWriter instances for Dagger from two Providers. get() asks both
 * providers for values and constructs a new writer on every call. newIndexedNodeAnnotationWriter
 * takes the values directly and bypasses the providers. create is the static entry point that
 * wraps the providers in a factory.
 */
package hu.belmevo.map.skobbler.overlay;

import android.content.res.Resources;

import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexedNodeAnnotationWriter_Factory implements Factory<IndexedNodeAnnotationWriter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<FileSystem> fileStoreProvider;

  public IndexedNodeAnnotationWriter_Factory(
      Provider<Resources> resourcesProvider, Provider<FileSystem> fileStoreProvider) {
    // These null checks fire only when Java assertions are enabled. Otherwise a null provider
    // fails later, inside get().
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public IndexedNodeAnnotationWriter get() {
    return new IndexedNodeAnnotationWriter(resourcesProvider.get(), fileStoreProvider.get());
  }

  public static Factory<IndexedNodeAnnotationWriter> create(
      Provider<Resources> resourcesProvider, Provider<FileSystem> fileStoreProvider) {
    return new IndexedNodeAnnotationWriter_Factory(resourcesProvider, fileStoreProvider);
  }

  public static IndexedNodeAnnotationWriter newIndexedNodeAnnotationWriter(
      Resources resources, FileSystem fileStore) {
    return new IndexedNodeAnnotationWriter(resources, fileStore);
  }
}
