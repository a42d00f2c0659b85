/*
 * Dagger factory that creates a new RestHelperImpl on each get() from the object mapper, converter
 * factory and HTTP request factory its providers return; create is a static shorthand for the
 * constructor.
 */
package com.dordalix.sdk.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;

import dagger.internal.Factory;

import org.springframework.http.client.ClientHttpRequestFactory;

import javax.inject.Provider;

public final class RestHelperImpl_Factory implements Factory<RestHelperImpl> {
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<HttpMessageConverterFactory> converterFactoryProvider;
  private final Provider<ClientHttpRequestFactory> requestFactoryProvider;
  
  public RestHelperImpl_Factory(Provider<ObjectMapper> objectMapperProvider, Provider<HttpMessageConverterFactory> converterFactoryProvider, Provider<ClientHttpRequestFactory> requestFactoryProvider) {  
    // These null checks take effect only when JVM assertions are enabled; otherwise a null
    // provider is kept and only fails in get().
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public RestHelperImpl get() {  
    // Each get() queries all three providers again, so the helper's dependencies follow whatever
    // scope those bindings have.
    return new RestHelperImpl(objectMapperProvider.get(), converterFactoryProvider.get(), requestFactoryProvider.get());
  }

  public static Factory<RestHelperImpl> create(Provider<ObjectMapper> objectMapperProvider, Provider<HttpMessageConverterFactory> converterFactoryProvider, Provider<ClientHttpRequestFactory> requestFactoryProvider) {  
    return new RestHelperImpl_Factory(objectMapperProvider, converterFactoryProvider, requestFactoryProvider);
  }
}
