package com.dordalix.sdk.location;

import android.location.Location;

/**
 * Gives access to the latest location overall, per LocationType, and the best one for snapping.
 */
public interface LocationSelector {
    Location getLocationOfType(LocationType type);

    Location getLastLocation();

    /**
     * Get the best location for snapping.
     */
    Location getBestLocation();
}
