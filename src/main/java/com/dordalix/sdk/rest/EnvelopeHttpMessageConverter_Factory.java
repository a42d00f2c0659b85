/*
 * Creates EnvelopeHttpMessageConverter instances from three providers. Each get() asks every
 * provider again and calls the constructor, so each call returns a new converter; create is a
 * static shortcut for the constructor.
 */
package com.dordalix.sdk.rest;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.security.JsonEnvelopeFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvelopeHttpMessageConverter_Factory implements Factory<EnvelopeHttpMessageConverter> {
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<HttpMessageConverterFactory> converterFactoryProvider;
  private final Provider<JsonEnvelopeFactory> envelopeFactoryProvider;

  public EnvelopeHttpMessageConverter_Factory(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<HttpMessageConverterFactory> converterFactoryProvider,
      Provider<JsonEnvelopeFactory> envelopeFactoryProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert envelopeFactoryProvider != null;
    this.envelopeFactoryProvider = envelopeFactoryProvider;
  }

  @Override
  public EnvelopeHttpMessageConverter get() {  
    // Argument order follows the converter constructor: mapper, converter factory, envelope
    // factory.
    return new EnvelopeHttpMessageConverter(objectMapperProvider.get(), converterFactoryProvider.get(), envelopeFactoryProvider.get());
  }

  public static Factory<EnvelopeHttpMessageConverter> create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<HttpMessageConverterFactory> converterFactoryProvider,
      Provider<JsonEnvelopeFactory> envelopeFactoryProvider) {  
    return new EnvelopeHttpMessageConverter_Factory(objectMapperProvider, converterFactoryProvider, envelopeFactoryProvider);
  }
}
