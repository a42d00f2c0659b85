/*
 * Supplies the Spring ClientHttpRequestFactory that SdkApplicationModule creates, and takes no
 * inputs beyond the module itself.
 */
package com.dordalix.sdk.di;

import org.springframework.http.client.ClientHttpRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientHttpRequestFactoryProvider implements Factory<ClientHttpRequestFactory> {
  private final SdkApplicationModule module;

  public ClientHttpRequestFactoryProvider(SdkApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ClientHttpRequestFactory get() {  
    // Every call delegates to the module again, and a null factory is turned into a
    // NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.provideClientHttpRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientHttpRequestFactory> create(SdkApplicationModule module) {  
    return new ClientHttpRequestFactoryProvider(module);
  }
}
