/*
 * Builds a WifiAvailable on each get call, passing the ConnectivityManager from its provider. It
 * then hands the new object to the MembersInjector, so any field or method injection runs after
 * construction.
 */
package com.dordalix.sdk.network;

import android.net.ConnectivityManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WifiAvailable_Factory implements Factory<WifiAvailable> {
  private final MembersInjector<WifiAvailable> memberInjector;
  
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  
  public WifiAvailable_Factory(MembersInjector<WifiAvailable> memberInjector, Provider<ConnectivityManager> connectivityManagerProvider) {  
    // Checked only when Java assertions are enabled.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }
  
  @Override
  public WifiAvailable get() {    
    // Construction comes first because members injection needs an existing instance, and the
    // injected object is what get returns.
    return MembersInjectors.injectMembers(memberInjector, new WifiAvailable(connectivityManagerProvider.get()));
  }
  
  public static Factory<WifiAvailable> create(MembersInjector<WifiAvailable> memberInjector, Provider<ConnectivityManager> connectivityManagerProvider) {    
    return new WifiAvailable_Factory(memberInjector, connectivityManagerProvider);
  }
}
