/*
 * Builds a new NetworkProxyImpl on each get call from the JsonFactory and FileSystem that its two
 * providers return at that moment. Nothing is cached here, so each call yields a separate proxy.
 */
package com.dordalix.sdk.network;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkProxyImpl_Factory implements Factory<NetworkProxyImpl> {
  private final Provider<JsonFactory> jsonFactoryProvider;
  
  private final Provider<FileSystem> fileStoreProvider;
  
  public NetworkProxyImpl_Factory(Provider<JsonFactory> jsonFactoryProvider, Provider<FileSystem> fileStoreProvider) {  
    // Both null checks run only when Java assertions are enabled.
    assert jsonFactoryProvider != null;
    this.jsonFactoryProvider = jsonFactoryProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
  }
  
  @Override
  public NetworkProxyImpl get() {    
    return new NetworkProxyImpl(jsonFactoryProvider.get(), fileStoreProvider.get());
  }
  
  public static Factory<NetworkProxyImpl> create(Provider<JsonFactory> jsonFactoryProvider, Provider<FileSystem> fileStoreProvider) {    
    return new NetworkProxyImpl_Factory(jsonFactoryProvider, fileStoreProvider);
  }
}
