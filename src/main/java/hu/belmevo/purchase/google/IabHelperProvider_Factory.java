/*
 * Dagger Factory for IabHelperProvider. Each get() draws the application and the public key string
 * from their providers and builds a new provider object, so nothing is shared between calls.
 */
package hu.belmevo.purchase.google;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IabHelperProvider_Factory implements Factory<IabHelperProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<String> publicKeyProvider;

  public IabHelperProvider_Factory(
      Provider<Application> applicationProvider, Provider<String> publicKeyProvider) {
    // Active only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert publicKeyProvider != null;
    this.publicKeyProvider = publicKeyProvider;
  }

  @Override
  public IabHelperProvider get() {
    // The public key provider must be bound to the named key string that the constructor expects.
    return new IabHelperProvider(applicationProvider.get(), publicKeyProvider.get());
  }

  /**
   * Static entry point equal to calling the public constructor.
   */
  public static Factory<IabHelperProvider> create(
      Provider<Application> applicationProvider, Provider<String> publicKeyProvider) {
    return new IabHelperProvider_Factory(applicationProvider, publicKeyProvider);
  }
}
