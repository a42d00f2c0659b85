/*
 * Callback telling a listener that its source has new values to read.
 */
package com.dordalix.sdk.sensor;

public interface SensorUpdateListener {

    public abstract void onSensorUpdate();

}
