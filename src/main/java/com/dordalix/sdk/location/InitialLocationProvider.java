package com.dordalix.sdk.location;

import android.location.Location;
import android.location.LocationManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Provides the last known location, or a NullLocation when none is known.
 */
public class InitialLocationProvider implements Provider<Location> {

    private final LocationManager locationManager;

    @Inject
    public InitialLocationProvider(final LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public Location get() {
        return getInitialLocation();
    }

    /**
     * Errors of the location manager are swallowed. If the GPS lookup fails, no other
     * provider is tried.
     */
    public Location getInitialLocation() {
        // Checks GPS first and falls back to the network provider only when GPS returns nothing.
        Location location = null;
        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (Throwable ignore) {
            // When the GPS lookup throws, location is still null, so this always returns
            // NULL_LOCATION.
            return location == null ? NullLocation.NULL_LOCATION : location;
        }
        if (location == null) {
            try {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (Throwable ignore) {
            }
        }
        // Never returns null.
        return location == null ? NullLocation.NULL_LOCATION : location;
    }
}
