/*
 * Returns a ZippedWebPageFactory by passing the ZippedWebPageFactoryImpl from the injected
 * Provider to SdkApplicationModule.provideZippedWebPageFactory. The factory holds only the module
 * and the provider, so each get or provide fetches the implementation and calls the module again.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.download.ZippedWebPageFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZippedWebPageFactoryFactory implements Factory {
  private final SdkApplicationModule module;

  /**
   * Read once per provide call, never at construction.
   */
  private final Provider<ZippedWebPageFactoryImpl> zippedWebPageFactoryProvider;

  public ZippedWebPageFactoryFactory(SdkApplicationModule module, Provider<ZippedWebPageFactoryImpl> zippedWebPageFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert zippedWebPageFactoryProvider != null;
    this.zippedWebPageFactoryProvider = zippedWebPageFactoryProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.download.ZippedWebPageFactory provide() {  
    // Consumers see the ZippedWebPageFactory type; a null result raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideZippedWebPageFactory(zippedWebPageFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dordalix.sdk.download.ZippedWebPageFactory> create(SdkApplicationModule module, Provider<ZippedWebPageFactoryImpl> zippedWebPageFactoryProvider) {  
    return new ZippedWebPageFactoryFactory(module, zippedWebPageFactoryProvider);
  }
}
