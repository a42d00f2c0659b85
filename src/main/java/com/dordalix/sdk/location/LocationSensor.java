package com.dordalix.sdk.location;

/**
 * Location sensor that can be started, given a threshold and asked whether it provides data.
 */
interface LocationSensor {
    /**
     * Start the sensor.
     */
    void start();

    void setThreshold(float threshold);

    /**
     * Does the sensor provide data?
     *
     * @return True if it is active, else false.
     */
    boolean isActive();


}
