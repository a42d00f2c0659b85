/*
 * Supplies the ResourceFactory interface: each get() takes a ResourceFactoryImpl from its
 * provider, passes it to SdkApplicationModule.provideResourceFactory, and returns the result only
 * if it is non-null.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.resource.ResourceFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideResourceFactoryFactory implements Factory<ResourceFactory> {
  private final SdkApplicationModule module;
  /**
   * Because a Provider is held rather than a ResourceFactoryImpl, the implementation is fetched at
   * get() time, not when this factory is constructed.
   */
  private final Provider<ResourceFactoryImpl> resourceFactoryProvider;

  public ProvideResourceFactoryFactory(SdkApplicationModule module,
      Provider<ResourceFactoryImpl> resourceFactoryProvider) {
    assert module != null;
    this.module = module;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  @Override
  public ResourceFactory get() {  
    return Preconditions.checkNotNull(module.provideResourceFactory(resourceFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceFactory> create(SdkApplicationModule module,
      Provider<ResourceFactoryImpl> resourceFactoryProvider) {  
    return new ProvideResourceFactoryFactory(module, resourceFactoryProvider);
  }
}
