/*
 * Passes the InternetAvailable object from the injected Provider to
 * SdkApplicationModule.provide_INTERNET_AVAILABLE and returns the resulting Condition. Each
 * request repeats the provider lookup and the module call.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.network.InternetAvailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InternetAvailableFactory implements Factory {
  private final SdkApplicationModule module;

  private final Provider<InternetAvailable> internetAvailableProvider;

  public InternetAvailableFactory(SdkApplicationModule module, Provider<InternetAvailable> internetAvailableProvider) {  
    assert module != null;
    this.module = module;
    assert internetAvailableProvider != null;
    this.internetAvailableProvider = internetAvailableProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  /**
   * create advertises Factory<Condition>, so consumers receive a Condition rather than the
   * InternetAvailable type; a null from the module throws NullPointerException.
   */
  public com.dordalix.sdk.condition.Condition provide() {  
    return Preconditions.checkNotNull(module.provide_INTERNET_AVAILABLE(internetAvailableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dordalix.sdk.condition.Condition> create(SdkApplicationModule module, Provider<InternetAvailable> internetAvailableProvider) {  
    return new InternetAvailableFactory(module, internetAvailableProvider);
  }
}
