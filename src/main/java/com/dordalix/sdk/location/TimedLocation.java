/*
 * Base for typed location samples: it stores a Location with its creation time from
 * System.currentTimeMillis and leaves the type to subclasses through getProvider.
 */
package com.dordalix.sdk.location;

import android.location.Location;

import com.dordalix.sdk.location.source.LocationSource;
import com.dordalix.sdk.model.GeoPoint;

/**
 * Encodes a Location with type and time information.
 */
public abstract class TimedLocation implements LocationSource {
    private final Location location;
    private final long timestamp;

    public TimedLocation(Location location) {
        this.location = location;
        timestamp = System.currentTimeMillis();
    }


    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public GeoPoint getCurrentModel() {
        return new GeoPoint(location);
    }

    @Override
    public boolean supports(LocationType requiredType) {
        // Ordinal comparison: a TRACKLOG sample supports all three types, a TRIGGER one supports
        // TRIGGER and GARBAGE, and a GARBAGE one supports only GARBAGE.
        return getProvider().compareTo(requiredType) >= 0;
    }
}
