package com.dordalix.sdk.sensor;

/**
 * Source of sensor readings with listener registration. Values may be null before the first
 * reading.
 */
public interface SensorSource {

    void register(SensorUpdateListener listener);

    void registerWithDelay(SensorUpdateListener listener, int delay);

    void unregister(SensorUpdateListener listener);

    /**
     * All sensor sources must be able to provide their values in some form.
     * Clients should understand the underlying support data model enough to
     * know how to access the data. They should make a local copy if thread
     * safety is required.
     * <p>
     * The size and interpretation of the values is sensor dependent, some
     * sensors return one element, others, three.
     *
     * @return an array containing the sensor data
     */
    float[] getValues();
}
