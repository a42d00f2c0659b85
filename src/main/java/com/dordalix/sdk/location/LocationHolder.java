/*
 * Wraps one Location, possibly null, and reports whether it is null or the NullLocation sentinel.
 */
package com.dordalix.sdk.location;

import android.location.Location;

public class LocationHolder {
    private final Location location;

    public LocationHolder(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isNullLocation(){
        return NullLocation.isNull(location);
    }

}
