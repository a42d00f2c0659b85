/*
 * Measures how far the TRIGGER-type location from the injected LocationSelector is from a
 * destination set beforehand, and exposes that figure through RadiusProvider.getRadius.
 * setDestination has to be called first; until then, or while no TRIGGER location is available,
 * the radius is 0.
 */
package com.dordalix.sdk.geo.distance;

import android.location.Location;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.guide.RadiusProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.model.GeoPoint;

import javax.inject.Inject;

public class WatchingDistanceCalculator implements RadiusProvider
{
    private final LocationSelector locationProvider;
    private GeoPoint destination;

    @Inject
    public WatchingDistanceCalculator(LocationSelector locationProvider)
    {
        this.locationProvider = locationProvider;
    }

    public void setDestination(GeoPoint destination)
    {
        this.destination = destination;
    }

    @Override
    public int getRadius()
    {
        Location loc = locationProvider.getLocationOfType(LocationType.TRIGGER);
        if (loc != null && destination != null)
        {
            // The result is recomputed on every call, so it follows both the currently selected
            // location and the latest destination.
            return GeoUtils.distance(loc.getLatitude(), loc.getLongitude(), destination.getLatitude(), destination.getLongitude());
        }
        return 0;
    }
}
