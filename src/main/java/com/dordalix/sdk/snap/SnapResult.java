/*
 * Outcome of snapping: the snapper, the location and whether a snapped point exists.
 */
package com.dordalix.sdk.snap;

import android.location.Location;

import com.dordalix.sdk.geo.Snapper;

public interface SnapResult {
    /**
     * Shared empty result that is not snapped and has a null target and location.
     */
    public final SnapResult NONE = new SnapResult() {
        @Override
        public boolean isSnapped() {
            return false;
        }

        @Override
        public Snapper getTarget() {
            return null;
        }

        @Override
        public Location getLocation() {
            return null;
        }
    };

    Snapper getTarget();

    boolean isSnapped();

    Location getLocation();

}
