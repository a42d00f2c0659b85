package com.dordalix.sdk.util;

import android.location.Location;

import java.util.Date;
import java.util.TimeZone;

/**
 * {@link TimeProvider} backed by the system clock and the default time zone.
 */
public class SystemClock implements TimeProvider {

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public boolean isDaylightTime(long millis) {
        return timeZone().inDaylightTime(new Date(millis));
    }

    /**
     * Age of the fix: milliseconds from its time to now.
     */
    @Override
    public long millisAt(Location location) {
        return currentMillis() - location.getTime();
    }

    @Override
    public TimeZone timeZone() {
        return TimeZone.getDefault();
    }
}
