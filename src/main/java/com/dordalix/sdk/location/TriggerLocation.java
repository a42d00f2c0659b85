/*
 * TRIGGER-typed sample carrying the SnapResult given at construction; it supports TRIGGER and
 * GARBAGE requests but not TRACKLOG.
 */
package com.dordalix.sdk.location;

import android.location.Location;

import com.dordalix.sdk.location.source.ExtendedLocationSource;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.snap.SnapResultProvider;

public class TriggerLocation extends TimedLocation implements ExtendedLocationSource, SnapResultProvider {
    /**
     * Stored as passed and never replaced, so getSnapResult always returns the construction value.
     */
    private final SnapResult snapshot;

    public TriggerLocation(final Location location, final SnapResult snapshot) {
        super(location);
        this.snapshot = snapshot;
    }

    @Override
    public LocationType getProvider() {
        return LocationType.TRIGGER;
    }

    @Override
    public SnapResult getSnapResult() {
        return snapshot;
    }
}
