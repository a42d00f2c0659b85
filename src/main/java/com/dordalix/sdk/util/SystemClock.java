/*
 * TimeProvider on the wall clock; its date and age checks all measure from currentMillis() and use
 * the zone from timeZone().
 */
package com.dordalix.sdk.util;

import android.location.Location;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * {@link TimeProvider} backed by the system clock and the default time zone.
 */
public class SystemClock implements TimeProvider {

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Whether the time falls on today's date in the default time zone; the diary's recorder keeps
     * adding to a trip started today and starts a new one otherwise.
     */
    @Override
    public boolean isDaylightTime(long millis) {
        // Both calendars use the same default zone, so a time is judged by its local date; e.g.
        // 23:59 checked at 00:01 the next day gives false. Comparing the year as well keeps the
        // same day-of-year in another year apart.
        final Calendar then = Calendar.getInstance(timeZone());
        then.setTimeInMillis(millis);
        final Calendar now = Calendar.getInstance(timeZone());
        now.setTimeInMillis(currentMillis());
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Age of the fix: milliseconds from its time to now.
     */
    @Override
    public long millisAt(Location location) {
        // Positive for a fix in the past; negative if the fix's time is ahead of this clock.
        return currentMillis() - location.getTime();
    }

    @Override
    public TimeZone timeZone() {
        return TimeZone.getDefault();
    }
}
