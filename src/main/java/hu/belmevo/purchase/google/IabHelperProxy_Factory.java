/*
 * Dagger Factory for IabHelperProxy. Each get() draws an IabHelperProvider and builds a new proxy,
 * which starts helper setup in its constructor. Sharing one proxy, as its Singleton annotation
 * asks, relies on the component scoping this binding.
 */
package hu.belmevo.purchase.google;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IabHelperProxy_Factory implements Factory<IabHelperProxy> {
  private final Provider<IabHelperProvider> providerProvider;

  public IabHelperProxy_Factory(Provider<IabHelperProvider> providerProvider) {
    // Checked only when Java assertions are enabled.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public IabHelperProxy get() {
    // Every call starts a new helper setup, because the proxy constructor builds its helper
    // immediately.
    return new IabHelperProxy(providerProvider.get());
  }

  public static Factory<IabHelperProxy> create(Provider<IabHelperProvider> providerProvider) {
    return new IabHelperProxy_Factory(providerProvider);
  }
}
