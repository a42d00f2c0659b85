/*
 * Dagger factory that builds a TestRemoteServiceImpl on each get() from the network proxy, REST
 * client and API URL string its providers return. The constructor's @Named qualifier is not
 * visible here, so which string arrives depends on how the string provider was wired.
 */
package com.dordalix.sdk.remote;

import com.dordalix.sdk.network.NetworkProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestRemoteServiceImpl_Factory implements Factory<TestRemoteServiceImpl> {
  private final Provider<NetworkProxy> networkClientProvider;
  private final Provider<RestClient> restHelperProvider;
  private final Provider<String> apiUrlProvider;
  
  public TestRemoteServiceImpl_Factory(Provider<NetworkProxy> networkClientProvider, Provider<RestClient> restHelperProvider, Provider<String> apiUrlProvider) {  
    // These asserts take effect only with JVM assertions enabled.
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert restHelperProvider != null;
    this.restHelperProvider = restHelperProvider;
    assert apiUrlProvider != null;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public TestRemoteServiceImpl get() {  
    // All three providers are queried again on every call, so each instance gets whatever those
    // bindings currently return.
    return new TestRemoteServiceImpl(networkClientProvider.get(), restHelperProvider.get(), apiUrlProvider.get());
  }

  public static Factory<TestRemoteServiceImpl> create(Provider<NetworkProxy> networkClientProvider, Provider<RestClient> restHelperProvider, Provider<String> apiUrlProvider) {  
    return new TestRemoteServiceImpl_Factory(networkClientProvider, restHelperProvider, apiUrlProvider);
  }
}
