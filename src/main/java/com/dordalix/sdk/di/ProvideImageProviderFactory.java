/*
 * Supplies an ImageProvider: get() obtains an ImageProviderImpl from the injected provider, routes
 * it through SdkApplicationModule.provideImageProvider, and returns the outcome after a non-null
 * check.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.image.ImageProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideImageProviderFactory implements Factory<ImageProvider> {
  private final SdkApplicationModule module;
  /**
   * Source of the concrete implementation. Whether repeated get() calls see one shared
   * ImageProviderImpl or new ones is decided by this provider, not by the factory.
   */
  private final Provider<ImageProviderImpl> imageProviderProvider;

  public ProvideImageProviderFactory(SdkApplicationModule module,
      Provider<ImageProviderImpl> imageProviderProvider) {
    assert module != null;
    this.module = module;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
  }

  @Override
  public ImageProvider get() {  
    return Preconditions.checkNotNull(module.provideImageProvider(imageProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageProvider> create(SdkApplicationModule module,
      Provider<ImageProviderImpl> imageProviderProvider) {  
    return new ProvideImageProviderFactory(module, imageProviderProvider);
  }
}
