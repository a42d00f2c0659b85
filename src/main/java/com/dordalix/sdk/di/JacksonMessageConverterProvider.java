/*
 * Builds Spring's Jackson-backed HTTP message converter from an ObjectMapper obtained through a
 * provider, via SdkApplicationModule.getMappingJackson2HttpMessageConverter.
 */
package com.dordalix.sdk.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JacksonMessageConverterProvider implements Factory<MappingJackson2HttpMessageConverter> {
  private final SdkApplicationModule module;
  /**
   * Held as a provider rather than a mapper, so the ObjectMapper is resolved only when get() is
   * called, not when this factory is constructed.
   */
  private final Provider<ObjectMapper> objectMapper;

  public JacksonMessageConverterProvider(SdkApplicationModule module, Provider<ObjectMapper> objectMapper) {  
    assert module != null;
    this.module = module;
    assert objectMapper != null;
    this.objectMapper = objectMapper;
  }

  @Override
  public MappingJackson2HttpMessageConverter get() {  
    // A null converter from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.getMappingJackson2HttpMessageConverter(objectMapper.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MappingJackson2HttpMessageConverter> create(SdkApplicationModule module, Provider<ObjectMapper> objectMapper) {  
    return new JacksonMessageConverterProvider(module, objectMapper);
  }
}
