/*
 * Adapts one Android hardware sensor to the SensorSource interface. The constructor picks the
 * sensor and throws SensorUnavailableException when none fits. register and registerWithDelay hand
 * this object to SensorManager as the callback. Each event that arrives while accuracy is not
 * unreliable is copied into values, and then the one stored listener is told to read getValues.
 */
package com.dordalix.sdk.sensor;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class AndroidSensorSource implements SensorEventListener, SensorSource {
    /**
     * Chosen once in the constructor and never null once construction succeeds.
     */
    private final Sensor sensor;

    private final SensorManager sensorManager;

    // accuracy status
    private boolean accurate = true;

    /**
     * Single slot, so a second register replaces the first listener instead of adding to it.
     */
    private SensorUpdateListener listener;

    // latest sensor values
    private float[] values;

    public AndroidSensorSource(final int sensorType, final SensorManager sensorManager, final String[] preferredVendors)
            throws SensorUnavailableException {
        this.sensorManager = sensorManager;

        // verify that sensor exists
        final List<Sensor> sensors = this.sensorManager.getSensorList(sensorType);

        if (sensors == null || sensors.isEmpty()) {
            throw new SensorUnavailableException();
        }

        // The list check above only proves the type exists; findSensor can still return null when
        // every sensor of the type matches an excluded vendor.
        sensor = findSensor(sensorType, sensorManager, preferredVendors, sensors);

        if (sensor == null) {
            throw new SensorUnavailableException();
        }
    }

    public AndroidSensorSource(final int sensorType, final SensorManager sensorManager)
            throws SensorUnavailableException {
        // An empty vendor array makes matchesVendor return false, so the default sensor of the
        // type is used unchanged.
        this(sensorType, sensorManager, new String[] {});
    }

    private Sensor findSensor(final int sensorType, final SensorManager sensorManager, final String[] preferredVendors,
            final List<Sensor> sensors) {
        Sensor sensor;
        sensor = sensorManager.getDefaultSensor(sensorType);

        // if the default sensor is from one of the given vendors, use a sensor
        // from another vendor instead
        if (matchesVendor(preferredVendors, sensor)) {
            // Falls back to the first listed sensor whose vendor matches none of the names, or to
            // null if all of them match.
            sensor = findSensorExcludingVendors(preferredVendors, sensors);
        }
        return sensor;
    }

    public Sensor findSensorExcludingVendors(final String[] vendors, final List<Sensor> sensors) {
        for (final Sensor aSensor : sensors) {
            if (!matchesVendor(vendors, aSensor)) {
                return aSensor;
            }
        }
        return null;
    }

    @SuppressLint("DefaultLocale")
    public boolean matchesVendor(final String[] vendors, final Sensor sensor) {
        for (final String vendor : vendors) {
            // Case-insensitive substring test, so a name "abc" matches a vendor string "XABCY".
            if (sensor.getVendor().toLowerCase().contains(vendor.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Register with delay SensorManager.SENSOR_DELAY_UI
     */
    @Override
    public void register(final SensorUpdateListener listener) {
        registerWithDelay(listener, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void registerWithDelay(final SensorUpdateListener listener, final int delay) {
        this.listener = listener;
        sensorManager.registerListener(this, sensor, delay);
    }

    @Override
    public void unregister(final SensorUpdateListener listener) {
        // Removes this object from every sensor it is registered for; the listener argument is not
        // consulted.
        sensorManager.unregisterListener(this);
        this.listener = null;
    }

    /**
     * Any status other than unreliable, including a later recovery, turns updates back on.
     */
    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        // set unreliable flag
        accurate = (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) ? false : true;
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        // While accurate is false, events are dropped and values keeps its last accepted reading.
        if (accurate) {
            // copy the array so later changes to the event do not affect it
            values = (event.values != null) ? event.values.clone() : null;
            if (listener != null) {
                listener.onSensorUpdate();
            }
        }
    }

    @Override
    public float[] getValues() {
        // Null until the first accepted event, or when an event carried no values array.
        return values;
    }
}
