/*
 * Creates HttpMessageConverterFactory instances. It hands over the providers themselves instead of
 * their values, so converters are resolved only when HttpMessageConverterFactory's methods are
 * called. This lets EnvelopeHttpMessageConverter take HttpMessageConverterFactory as a dependency
 * while this factory depends on EnvelopeHttpMessageConverter.
 */
package com.dordalix.sdk.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

public final class HttpMessageConverterFactory_Factory implements Factory<HttpMessageConverterFactory> {
  private final Provider<EnvelopeHttpMessageConverter> envelopeConverterProvider;
  private final Provider<MappingJackson2HttpMessageConverter> jsonConverterProvider;

  public HttpMessageConverterFactory_Factory(
      Provider<EnvelopeHttpMessageConverter> envelopeConverterProvider,
      Provider<MappingJackson2HttpMessageConverter> jsonConverterProvider) {  
    assert envelopeConverterProvider != null;
    this.envelopeConverterProvider = envelopeConverterProvider;
    assert jsonConverterProvider != null;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public HttpMessageConverterFactory get() {  
    // Providers are passed, not resolved, unlike EnvelopeHttpMessageConverter_Factory, which calls
    // get() on each.
    return new HttpMessageConverterFactory(envelopeConverterProvider, jsonConverterProvider);
  }

  public static Factory<HttpMessageConverterFactory> create(
      Provider<EnvelopeHttpMessageConverter> envelopeConverterProvider,
      Provider<MappingJackson2HttpMessageConverter> jsonConverterProvider) {  
    return new HttpMessageConverterFactory_Factory(envelopeConverterProvider, jsonConverterProvider);
  }
}
