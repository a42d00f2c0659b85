/*
 * Walks the tours once, measuring each start against the last location from LocationSelector and
 * keeping the nearest one within the limit.
 */
package com.dordalix.sdk.util;

import android.location.Location;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.tour.model.TourRecord;

import java.util.List;

import javax.inject.Inject;

/**
 * Finds the tour whose start is nearest to the user's last known location.
 */
public class ClosestTourSearcher {

    /**
     * A tour starting further away than this is not counted as close.
     */
    static final int MAX_DISTANCE_METERS = 1000;

    private final LocationSelector locationSelector;

    @Inject
    public ClosestTourSearcher(LocationSelector locationSelector) {
        this.locationSelector = locationSelector;
    }

    /**
     * Returns null when no location is known or no tour starts within MAX_DISTANCE_METERS.
     */
    public TourRecord findClosestTour(List<TourRecord> tours) {
        Location location = locationSelector.getLastLocation();
        if (location == null) {
            return null;
        }
        TourRecord closest = null;
        // Starting the best distance at the limit makes it the cutoff: a tour at exactly 1000 m
        // still qualifies, but one at 1001 m does not.
        int closestDistance = MAX_DISTANCE_METERS;
        for (TourRecord tour : tours) {
            int distance = tour.getStartLocation().distanceTo(location);
            // With <= a later tour wins a tie; e.g. distances 1200, 800, 800 pick the third tour.
            // An empty list returns null.
            if (distance <= closestDistance) {
                closest = tour;
                closestDistance = distance;
            }
        }
        return closest;
    }
}
