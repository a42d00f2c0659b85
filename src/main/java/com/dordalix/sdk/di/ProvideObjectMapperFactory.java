/*
 * Supplies a Jackson ObjectMapper: get() takes an ObjectMapperProvider from its injected Provider
 * and passes it to SdkApplicationModule.provideObjectMapper, whose non-null result is returned.
 */
package com.dordalix.sdk.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final SdkApplicationModule module;
  /**
   * Holds a Provider of ObjectMapperProvider, not of ObjectMapper, so the module call is what
   * yields the ObjectMapper on each get().
   */
  private final Provider<ObjectMapperProvider> objectMapperProvider;

  public ProvideObjectMapperFactory(SdkApplicationModule module,
      Provider<ObjectMapperProvider> objectMapperProvider) {
    assert module != null;
    this.module = module;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public ObjectMapper get() {  
    return Preconditions.checkNotNull(module.provideObjectMapper(objectMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectMapper> create(SdkApplicationModule module,
      Provider<ObjectMapperProvider> objectMapperProvider) {  
    return new ProvideObjectMapperFactory(module, objectMapperProvider);
  }
}
