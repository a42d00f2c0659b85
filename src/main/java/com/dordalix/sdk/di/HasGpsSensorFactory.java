/*
 * Produces a Boolean by passing the LocationManager from the injected provider into
 * SdkApplicationModule.provide_HAS_GPS_SENSOR. Each get or provide repeats both steps, so the
 * provider is consulted on every request.
 */
package com.dordalix.sdk.di;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HasGpsSensorFactory implements Factory {
  private final SdkApplicationModule module;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Both arguments are required; the asserts check this only when the JVM runs with assertions
   * enabled.
   */
  public HasGpsSensorFactory(SdkApplicationModule module, Provider<LocationManager> locationManagerProvider) {  
    assert module != null;
    this.module = module;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public Boolean provide() {  
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provide_HAS_GPS_SENSOR(locationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SdkApplicationModule module, Provider<LocationManager> locationManagerProvider) {  
    return new HasGpsSensorFactory(module, locationManagerProvider);
  }
}
