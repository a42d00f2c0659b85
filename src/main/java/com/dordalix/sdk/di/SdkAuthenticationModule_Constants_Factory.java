/*
 * Creates a new SdkAuthenticationModule.Constants from the current Context on every get. Any
 * sharing of one instance comes from the @Singleton scope outside this factory, not from caching
 * here.
 */
package com.dordalix.sdk.di;

import android.content.Context;

import com.dordalix.sdk.di.SdkAuthenticationModule.Constants;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkAuthenticationModule_Constants_Factory implements Factory<Constants> {
  private final Provider<Context> contextProvider;

  public SdkAuthenticationModule_Constants_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Constants get() {    
    return new Constants(contextProvider.get());
  }

  public static Factory<Constants> create(Provider<Context> contextProvider) {  
    return new SdkAuthenticationModule_Constants_Factory(contextProvider);
  }

  /**
   * Builds Constants directly from a given Context, without going through a provider.
   */
  public static Constants newConstants(Context context) {
    return new Constants(context);
  }
}
