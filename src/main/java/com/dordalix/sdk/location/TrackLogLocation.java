/*
 * TRACKLOG-typed sample, the highest rank, so supports accepts every LocationType; it also carries
 * the SnapResult given at construction.
 */
package com.dordalix.sdk.location;

import android.location.Location;

import com.dordalix.sdk.location.source.FullLocationSource;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.snap.SnapResultProvider;

public class TrackLogLocation extends TimedLocation implements FullLocationSource, SnapResultProvider {
    /**
     * Stored as passed and never replaced, so getSnapResult always returns the construction value.
     */
    private final SnapResult snapshot;

    public TrackLogLocation(final Location location, final SnapResult snapshot) {
        super(location);
        this.snapshot = snapshot;
    }

    @Override
    public LocationType getProvider() {
        return LocationType.TRACKLOG;
    }

    @Override
    public SnapResult getSnapResult() {
        return snapshot;
    }
}
