package com.dordalix.sdk.model;

/**
 * Holder for detailed device information.
 */
public interface DeviceInfo {

    /**
     * The unique identifier of this device.
     */
    String getDeviceId();

    /**
     * A boolean indicating if the audio mode of this device is currently not the normal one.
     */
    boolean isAudioActive();

    /**
     * SHA1 hash of the device ID.
     */
    String getHashedDeviceId();

}
