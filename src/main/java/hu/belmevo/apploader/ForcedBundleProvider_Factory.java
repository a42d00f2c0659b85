/*
 * Builds a ForcedBundleProvider from a remote-service provider and a wifi-check provider. Each
 * get() constructs a new instance, and there is no members-injection step.
 */
package hu.belmevo.apploader;

import com.dordalix.sdk.network.WifiAvailable;

import dagger.internal.Factory;

import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class ForcedBundleProvider_Factory implements Factory<ForcedBundleProvider> {
  private final Provider<RemoteService> remoteProvider;
  private final Provider<WifiAvailable> wifiProvider;

  public ForcedBundleProvider_Factory(
      Provider<RemoteService> remoteProvider,
      Provider<WifiAvailable> wifiProvider) {  
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
  }

  @Override
  public ForcedBundleProvider get() {    
    // This method constructs a new provider on every call. Any single shared instance depends on
    // the component's scoping, not on this code.
    return new ForcedBundleProvider(
        remoteProvider.get(),
        wifiProvider.get());
  }

  public static Factory<ForcedBundleProvider> create(
      Provider<RemoteService> remoteProvider,
      Provider<WifiAvailable> wifiProvider) {    
    return new ForcedBundleProvider_Factory(remoteProvider, wifiProvider);
  }
}
