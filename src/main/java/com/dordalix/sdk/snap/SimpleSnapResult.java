/*
 * Pairs a Snapper with a Location as a SnapResult.
 */
package com.dordalix.sdk.snap;

import android.location.Location;

import com.dordalix.sdk.geo.Snapper;

public class SimpleSnapResult implements SnapResult {
    Snapper target;

    Location location;

    public SimpleSnapResult(final Snapper target, final Location location) {
        this.target = target;
        this.location = location;
    }

    @Override
    public Snapper getTarget() {
        return target;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    /**
     * Requires a non-null target and reports snapped whenever the snapper currently has a
     * position.
     */
    @Override
    public boolean isSnapped() {
        // Snapped only when the snapper holds a snapped point.
        return target.getPosition() != null;

    }
}
