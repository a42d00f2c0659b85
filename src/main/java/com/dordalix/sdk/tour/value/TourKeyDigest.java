/*
 * Immutable value: three final fields, set once by the constructor and exposed by getters.
 */
package com.dordalix.sdk.tour.value;

/**
 * Result of a tour update check: whether the tour has an update, and when the check finished.
 */
public class TourKeyDigest {

    private final long tourId;
    private final boolean updating;
    /**
     * A plain long whose unit is whatever the creator passes.
     */
    private final long timestamp;

    public TourKeyDigest(long tourId, boolean updating, long timestamp) {
        this.tourId = tourId;
        this.updating = updating;
        this.timestamp = timestamp;
    }

    public long getTourId() {
        return tourId;
    }

    public boolean isUpdating() {
        return updating;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
