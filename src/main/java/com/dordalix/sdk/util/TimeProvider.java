/*
 * Source of current time, time zone, daylight-saving checks and location-based time.
 */
package com.dordalix.sdk.util;

import android.location.Location;

import java.util.TimeZone;

public interface TimeProvider {
    long currentMillis();

    boolean isDaylightTime(long millis);

    long millisAt(Location location);

    TimeZone timeZone();
}
