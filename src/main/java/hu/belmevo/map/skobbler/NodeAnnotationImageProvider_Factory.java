/*
 * A Dagger Factory that builds a new NodeAnnotationImageProvider from the Resources given by its
 * provider. It does no caching; any scoping comes from the component that uses it.
 */
package hu.belmevo.map.skobbler;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeAnnotationImageProvider_Factory implements Factory<NodeAnnotationImageProvider> {
  private final Provider<Resources> resourcesProvider;

  public NodeAnnotationImageProvider_Factory(Provider<Resources> resourcesProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NodeAnnotationImageProvider get() {  
    // Each call constructs a new instance and fetches Resources again.
    return new NodeAnnotationImageProvider(resourcesProvider.get());
  }

  public static Factory<NodeAnnotationImageProvider> create(Provider<Resources> resourcesProvider) {  
    return new NodeAnnotationImageProvider_Factory(resourcesProvider);
  }

  /**
   * Builds an instance from Resources passed in directly, without a provider.
   */
  public static NodeAnnotationImageProvider newNodeAnnotationImageProvider(Resources resources) {  
    return new NodeAnnotationImageProvider(resources);
  }
}
