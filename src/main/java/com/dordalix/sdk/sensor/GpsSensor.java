/*
 * Starts and stops delivering location updates to one GpsListener.
 */
package com.dordalix.sdk.sensor;

public interface GpsSensor {
    void start(GpsListener listener);

    void stop();
}
