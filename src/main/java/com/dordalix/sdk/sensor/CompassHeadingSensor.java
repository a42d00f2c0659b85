package com.dordalix.sdk.sensor;

import com.dordalix.sdk.util.LowPassFilter;

/**
 * General purpose compass heading sensor, provides a smoothed heading update
 * based on a SensorSource of arbitrary type. Listeners are only notified when
 * the heading changes by more than a threshold.
 */
public class CompassHeadingSensor extends SensorSourceBase implements SensorUpdateListener {

    /**
     * Two degrees, about 0.0349 radians.
     */
    private static final float THRESHOLD_RADIANS = (float) Math.toRadians(2d);

    private SensorSource sensorSource;

    private LowPassFilter lowPassFilter;

    // return value array whose value is set by onSensorUpdate
    private final float[] heading;

    public CompassHeadingSensor(final SensorSource sensorSource) {
        // -1 makes startSensor call register(), so the source's own default delay applies.
        super(-1); // special value indicates to ignore default

        // set the source sensor
        this.sensorSource = sensorSource;

        // init low pass filter
        lowPassFilter = new LowPassFilter();

        // initialize heading value
        heading = new float[1];
        heading[0] = 0.0f;
    }

    /**
     * The filtered heading is compared with the last notified value, not the last filtered one.
     * Slow drift notifies once it adds up past 2 degrees.
     */
    @Override
    public synchronized void onSensorUpdate() {
        // push the change to the low pass filter, rate limit on its return
        lowPassFilter.update(sensorSource.getValues()[0]);
        final float newHeading = lowPassFilter.getValue();

        // check if change exceeds threshold
        if (exceedsThreshold(heading[0], newHeading)) {
            heading[0] = newHeading;
            notifyListeners();
        }
    }

    private boolean exceedsThreshold(final float oldValue, final float newValue) {
        return Math.abs(oldValue - newValue) > THRESHOLD_RADIANS;
    }

    @Override
    public synchronized float[] getValues() {
        return heading;
    }

    /**
     * An explicit delay from a caller of registerWithDelay takes precedence over the source's
     * default.
     */
    @Override
    protected void startSensor(final int delay) {
        // if special value of -1 use register, otherwise register with delay
        if (delay == -1) {
            sensorSource.register(this);
        } else {
            sensorSource.registerWithDelay(this, delay);
        }
    }

    @Override
    protected void stopSensor() {
        sensorSource.unregister(this);
    }
}
