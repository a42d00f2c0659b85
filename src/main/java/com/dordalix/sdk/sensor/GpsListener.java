/*
 * Receives signal found and lost changes and each location from a GpsSensor.
 */
package com.dordalix.sdk.sensor;

import android.location.Location;

public interface GpsListener {
    void onSignalFound();

    void onSignalLost();

    void onLocation(Location loc, long timestamp);
}
