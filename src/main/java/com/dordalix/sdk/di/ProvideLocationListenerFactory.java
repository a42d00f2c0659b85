/*
 * Binds Android's LocationListener interface to LocationListenerImpl: get() takes an
 * implementation from its provider, passes it through
 * SdkApplicationModule.provideLocationListener, and returns it once checkNotNull confirms it is
 * present.
 */
package com.dordalix.sdk.di;

import android.location.LocationListener;

import com.dordalix.sdk.location.LocationListenerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocationListenerFactory implements Factory<LocationListener> {
  private final SdkApplicationModule module;
  private final Provider<LocationListenerImpl> locationListenerProvider;

  /**
   * Only stores the module and the provider. No LocationListenerImpl is requested until get() is
   * called, so constructing the factory creates nothing else.
   */
  public ProvideLocationListenerFactory(SdkApplicationModule module,
      Provider<LocationListenerImpl> locationListenerProvider) {
    assert module != null;
    this.module = module;
    assert locationListenerProvider != null;
    this.locationListenerProvider = locationListenerProvider;
  }

  @Override
  public LocationListener get() {  
    return Preconditions.checkNotNull(module.provideLocationListener(locationListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationListener> create(SdkApplicationModule module,
      Provider<LocationListenerImpl> locationListenerProvider) {  
    return new ProvideLocationListenerFactory(module, locationListenerProvider);
  }
}
