/*
 * Supplies WatchingDistanceCalculator instances for injection: each get() builds a new calculator
 * with the LocationSelector that the wrapped provider returns at that moment.
 */
package com.dordalix.sdk.geo.distance;

import com.dordalix.sdk.location.LocationSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchingDistanceCalculator_Factory implements Factory<WatchingDistanceCalculator> {
  private final Provider<LocationSelector> locationProvider;

  public WatchingDistanceCalculator_Factory(Provider<LocationSelector> locationProvider) {  
    // The assert only runs when JVM assertions are enabled; otherwise a null provider fails later,
    // inside get().
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public WatchingDistanceCalculator get() {  
    return new WatchingDistanceCalculator(locationProvider.get());
  }

  public static Factory<WatchingDistanceCalculator> create(Provider<LocationSelector> locationProvider) {  
    return new WatchingDistanceCalculator_Factory(locationProvider);
  }
}
