/*
 * Supplies a Geocoder by pulling an Activity from its provider and passing it to
 * SdkActivityModuleBase.provideGeocoder, failing on a null result.
 */
package com.dordalix.sdk.di;

import android.app.Activity;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
  private final SdkActivityModuleBase module;
  private final Provider<Activity> activityProvider;

  public GeocoderFactory(SdkActivityModuleBase module, Provider<Activity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Geocoder get() {    
    // No instance is kept here, so every get goes through the module again with whichever Activity
    // the provider returns at that moment.
    return Preconditions.checkNotNull(
        module.provideGeocoder(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Geocoder> create(SdkActivityModuleBase module, Provider<Activity> activityProvider) {  
    return new GeocoderFactory(module, activityProvider);
  }
}
