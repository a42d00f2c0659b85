package com.dordalix.sdk.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Combines a gravity (or accelerometer) source with a magnetic source into azimuth, pitch and roll
 * angles.
 */
public class OrientationSensor extends SensorSourceBase implements
        SensorUpdateListener {
    /**
     * If the default gravity sensor's vendor name contains one of these, a sensor from another
     * vendor is chosen instead.
     */
    private static final String[] preferredVendors = { "STMicroelectronics" };

    private SensorSource gravitySource;

    private final SensorSource magneticSource;

    // orientation angles from accel and mag
    private final float[] orientationAngles;

    // rotation matrix, only accessed from synchronized methods
    private final float[] rotationMatrix;

    // inclination matrix, required by getRotationMatrix but not used otherwise
    private final float[] inclinationMatrix;

    /**
     * Throws SensorUnavailableException when there is no usable accelerometer or no magnetic field
     * sensor. A missing gravity sensor alone does not throw.
     */
    public OrientationSensor(final SensorManager sensorManager)
            throws SensorUnavailableException {
        // default delay for registered listeners
        super(SensorManager.SENSOR_DELAY_GAME);

        // get sensors, if not exceptions will occur
        try {
            gravitySource = new AndroidSensorSource(Sensor.TYPE_GRAVITY,
                    sensorManager, OrientationSensor.preferredVendors);
        } catch (final SensorUnavailableException e) {
            // there is no TYPE_GRAVITY, fallback to TYPE_ACCELEROMETER
            gravitySource = new AndroidSensorSource(Sensor.TYPE_ACCELEROMETER,
                    sensorManager);
        }
        magneticSource = new AndroidSensorSource(Sensor.TYPE_MAGNETIC_FIELD,
                sensorManager);

        // init matrices, values arrays
        rotationMatrix = new float[9];
        inclinationMatrix = new float[9];
        orientationAngles = new float[3];
    }

    /**
     * Returns the internal array, which later updates overwrite. Callers should copy it to keep a
     * stable value.
     */
    @Override
    public synchronized float[] getValues() {
        return orientationAngles;
    }

    @Override
    public synchronized void onSensorUpdate() {
        updateOrientation();
    }

    // actual calculation
    private void updateOrientation() {
        // read the latest values of both sources
        final float[] accelerometerValues = gravitySource.getValues();
        final float[] magneticValues = magneticSource.getValues();

        // Nothing is computed until both sources have delivered at least one accepted reading.
        if (accelerometerValues == null || magneticValues == null) {
            return;
        }

        // generate rotation matrix
        if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,
                accelerometerValues, magneticValues)) {
            // Angles change and listeners are notified only when getRotationMatrix succeeds.
            // Otherwise the previous angles stay.
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            notifyListeners();
        }
    }

    /**
     * Both sources get the same delay. This object listens to each, so an update from either one
     * triggers a recomputation.
     */
    @Override
    protected void startSensor(final int delay) {
        gravitySource.registerWithDelay(this, delay);
        magneticSource.registerWithDelay(this, delay);
    }

    @Override
    protected void stopSensor() {
        gravitySource.unregister(this);
        magneticSource.unregister(this);
    }
}
