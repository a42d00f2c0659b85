/*
 * Tags a wrapped Location as the lowest-ranked GARBAGE type, so supports() accepts only GARBAGE
 * requests.
 */
package com.dordalix.sdk.location;

import android.location.Location;

public class GarbageLocation extends TimedLocation {
    public GarbageLocation(final Location location) {
        super(location);
    }

    @Override
    public LocationType getProvider() {
        return LocationType.GARBAGE;
    }
}
