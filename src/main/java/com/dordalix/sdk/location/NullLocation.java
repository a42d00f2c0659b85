/*
 * One shared sentinel Location with provider "NULL"; isNull treats it and a plain null reference
 * alike.
 */
package com.dordalix.sdk.location;

import android.location.Location;

public class NullLocation extends Location {
    public static final NullLocation NULL_LOCATION = new NullLocation();

    private NullLocation() {
        super("NULL");
        setLatitude(50.168794);
        setLongitude(-0.387243);
    }

    public static boolean isNull(Location location) {
        // Compares by identity, so a Location copied from the sentinel does not count as null.
        return location == null || NULL_LOCATION == location;
    }
}
