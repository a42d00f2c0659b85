/*
 * Builds a new InternetAvailable on each get call, passing it the ConnectivityManager that the
 * injected provider returns at that moment.
 */
package com.dordalix.sdk.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetAvailable_Factory implements Factory<InternetAvailable> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  
  public InternetAvailable_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {  
    // The null check runs only when Java assertions are enabled.
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }
  
  @Override
  public InternetAvailable get() {    
    return new InternetAvailable(connectivityManagerProvider.get());
  }
  
  /**
   * Only wraps the provider; no InternetAvailable is built until get is called.
   */
  public static Factory<InternetAvailable> create(Provider<ConnectivityManager> connectivityManagerProvider) {    
    return new InternetAvailable_Factory(connectivityManagerProvider);
  }
}
