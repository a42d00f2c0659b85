/*
 * Adapts AndroidModule.provideConnectivityManager to the Factory interface: get() fetches a
 * Context from its provider, passes it to the module, and returns the result, which must not be
 * null. create() is a static shorthand for the constructor.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public ProvideConnectivityManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {  
    // Nothing is cached here, so each call queries the Context provider and the module again. A
    // null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(AndroidModule module,
      Provider<Context> contextProvider) {  
    return new ProvideConnectivityManagerFactory(module, contextProvider);
  }
}
