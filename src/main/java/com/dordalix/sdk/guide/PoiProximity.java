/*
 * Pairs a POI with its last measured distance to a location, so nearby POIs can be tested against
 * their own trigger radius and sorted nearest first.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.PoiRecord;

public class PoiProximity implements Comparable {

    private final PoiRecord poi;
    private final GeoPoint anchor;
    private final int triggerRadius;
    /**
     * Zero until updateDistance is called.
     */
    private int distance;

    public PoiProximity(PoiRecord poi) {
        this.poi = poi;
        this.anchor = poi.getLocation();
        this.triggerRadius = poi.getRadius();
    }

    public int compareDistance(PoiProximity other) {
        // Orders by ascending distance: 30 against 50 gives -20, so the nearer one sorts first.
        return this.distance - other.distance;
    }

    @Override public int compareTo(Object another) {
        return compareDistance ((PoiProximity) another);
    }

    public void updateDistance(GeoPoint location) {
        this.distance = location.distanceTo(anchor);
    }

    public boolean isWithinRadius() {
        // The test is strict: a distance equal to the radius, such as 100 with radius 100, counts
        // as outside.
        return distance < triggerRadius;
    }

    public PoiRecord getPoi() {
        return this.poi;
    }
}
