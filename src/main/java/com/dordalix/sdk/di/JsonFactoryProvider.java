/*
 * Derives a Jackson JsonFactory from an ObjectMapper by passing the mapper, fetched from its
 * provider, to SdkApplicationModule.getJsonFactory each time get() runs.
 */
package com.dordalix.sdk.di;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonFactoryProvider implements Factory<JsonFactory> {
  private final SdkApplicationModule module;
  private final Provider<ObjectMapper> objectMapper;

  public JsonFactoryProvider(SdkApplicationModule module, Provider<ObjectMapper> objectMapper) {  
    assert module != null;
    this.module = module;
    assert objectMapper != null;
    this.objectMapper = objectMapper;
  }

  @Override
  public JsonFactory get() {  
    // The mapper is resolved before the module method is entered, and if the module returns null,
    // checkNotNull throws instead of returning it.
    return Preconditions.checkNotNull(
        module.getJsonFactory(objectMapper.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonFactory> create(SdkApplicationModule module, Provider<ObjectMapper> objectMapper) {  
    return new JsonFactoryProvider(module, objectMapper);
  }
}
