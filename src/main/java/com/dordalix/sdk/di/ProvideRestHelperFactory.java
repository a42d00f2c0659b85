/*
 * Exposes a RestHelperImpl as the RestClient interface: get() obtains the implementation from its
 * provider, passes it through SdkApplicationModule.provideRestHelper, and returns a non-null
 * RestClient.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.remote.RestHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRestHelperFactory implements Factory<RestClient> {
  private final SdkApplicationModule module;
  private final Provider<RestHelperImpl> restHelperProvider;

  public ProvideRestHelperFactory(SdkApplicationModule module,
      Provider<RestHelperImpl> restHelperProvider) {
    assert module != null;
    this.module = module;
    assert restHelperProvider != null;
    this.restHelperProvider = restHelperProvider;
  }

  @Override
  public RestClient get() {  
    // If the module returns null, checkNotNull throws NullPointerException with the message given
    // here. A missing client therefore fails when get() runs rather than at its first use.
    return Preconditions.checkNotNull(module.provideRestHelper(restHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestClient> create(SdkApplicationModule module,
      Provider<RestHelperImpl> restHelperProvider) {  
    return new ProvideRestHelperFactory(module, restHelperProvider);
  }
}
