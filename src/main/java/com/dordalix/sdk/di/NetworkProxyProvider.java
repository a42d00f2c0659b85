/*
 * Assembles the NetworkProxy interface from a NetworkProxyImpl and a Condition, both resolved from
 * providers, by handing them to SdkApplicationModule.getNetworkProxy. Nothing is cached, so every
 * get() resolves both inputs again.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.network.NetworkProxyImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkProxyProvider implements Factory<NetworkProxy> {
  private final SdkApplicationModule module;
  private final Provider<NetworkProxyImpl> networkProxyImpl;
  private final Provider<Condition> conditionChecker;

  public NetworkProxyProvider(SdkApplicationModule module, Provider<NetworkProxyImpl> networkProxyImpl, Provider<Condition> conditionChecker) {  
    assert module != null;
    this.module = module;
    assert networkProxyImpl != null;
    this.networkProxyImpl = networkProxyImpl;
    // This assert, like the others here, takes effect only when assertions are enabled at run
    // time.
    assert conditionChecker != null;
    this.conditionChecker = conditionChecker;
  }

  @Override
  public NetworkProxy get() {  
    // The impl provider is called before the condition provider because Java evaluates arguments
    // left to right.
    return Preconditions.checkNotNull(
        module.getNetworkProxy(networkProxyImpl.get(), conditionChecker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkProxy> create(SdkApplicationModule module, Provider<NetworkProxyImpl> networkProxyImpl, Provider<Condition> conditionChecker) {  
    return new NetworkProxyProvider(module, networkProxyImpl, conditionChecker);
  }
}
