/*
 * Base for strategies that need the distance from the device to a point, read through a
 * LocationSelector for one LocationType fixed at construction.
 */
package com.dordalix.sdk.guide;

import android.location.Location;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.model.GeoPoint;

public abstract class LocationAwareStrategy {
  private final LocationSelector locationService;
  private final LocationType locationSource;

  public LocationAwareStrategy(LocationSelector locationService, LocationType locationSource) {
    this.locationService = locationService;
    this.locationSource = locationSource;
  }

  protected int distanceTo(GeoPoint point) {
    Location location = locationService.getLocationOfType(locationSource);
    // Returns 0 when no location of the configured type is available, which is the same value as
    // standing exactly at the point.
    return location != null? point.distanceTo(location) : 0;
  }

}
