/*
 * Builds GoogleReverseGeocoder objects from a Geocoder provider. get() asks the provider for a
 * fresh Geocoder on each call. The static newGoogleReverseGeocoder skips the provider and takes a
 * ready Geocoder directly.
 */
package com.dordalix.sdk.map;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleReverseGeocoder_Factory implements Factory<GoogleReverseGeocoder> {
  private final Provider<Geocoder> geocoderProvider;

  public GoogleReverseGeocoder_Factory(Provider<Geocoder> geocoderProvider) {  
    // Only checked when Java assertions are enabled.
    assert geocoderProvider != null;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public GoogleReverseGeocoder get() {  
    // A new geocoder wrapper, and a new provider lookup, on every call; nothing is cached here.
    return new GoogleReverseGeocoder(geocoderProvider.get());
  }

  public static Factory<GoogleReverseGeocoder> create(Provider<Geocoder> geocoderProvider) {  
    return new GoogleReverseGeocoder_Factory(geocoderProvider);
  }

  public static GoogleReverseGeocoder newGoogleReverseGeocoder(Geocoder geocoder) {
    return new GoogleReverseGeocoder(geocoder);
  }
}
