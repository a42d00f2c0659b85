package com.dordalix.sdk.location;

import android.location.Location;

import javax.inject.Inject;

/**
 * Qualifies Locations based on their accuracy, source and age.
 * The last accepted Location is kept to compare new ones against.
 */
public class LocationUpdateQualifier {
    /**
     * Only accepted locations are stored here, so each new reading is compared with the last
     * accepted one, not the last received one.
     */
    private Location lastLocation;

    @Inject
    public LocationUpdateQualifier() {
    }

    /**
     * Determines whether one Location reading is better than the current Location fix
     *
     * @param location The new Location that you want to evaluate
     * @return True if the new Location is better than the current one
     */
    protected boolean isBetterLocation(Location location) {
        if (lastLocation == null) {
            //If there is no current Location then this is clearly the best!
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - lastLocation.getTime();
        // 120000 ms is two minutes; a reading more than two minutes newer wins regardless of
        // accuracy.
        boolean isSignificantlyNewer = timeDelta > 120000L;
        boolean isSignificantlyOlder = timeDelta < -120000L;
        boolean isNewer = timeDelta > 0;

        // Use the new location if it's significantly newer
        if (isSignificantlyNewer) {
            return true;
            // If it's significantly older, it goes against us.
        }
        if (isSignificantlyOlder) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (location.getAccuracy() - lastLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // For example 250 m against 30 m gives a delta of 220, which is significantly less
        // accurate.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider = isSameProvider(location.getProvider(), lastLocation.getProvider());

        // Determine location quality using a combination of timeliness, accuracy and source:
        //  * if it is more accurate, accept the new one, period.
        //  * if it is newer and not less accurate -> as well
        //  * if it is newer, not significantly less accurate and from the same provider -> as well
        return isMoreAccurate || (isNewer && !isLessAccurate) || (isNewer && !isSignificantlyLessAccurate && isFromSameProvider);
    }

    /**
     * Checks whether two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same provider.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Returns whether the reading was accepted and, if so, makes it the new reference for later
     * comparisons.
     */
    public boolean acceptLocation(final Location location) {
        final boolean betterLocation = isBetterLocation(location);
        if (betterLocation) {
            lastLocation = location;
        }
        return betterLocation;
    }
}
