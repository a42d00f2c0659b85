/*
 * Value holder built by DeviceProvider whose IDs are fixed at construction, while the audio state
 * is read live from the AudioManager.
 */
package com.dordalix.sdk.model;

import android.media.AudioManager;

/**
 * A simple implementation of {@link DeviceInfo}
 */
public class DeviceInfoImpl implements DeviceInfo {

    private final String deviceId;
    private final AudioManager audioManager;
    private final String hashedDeviceId;

    public DeviceInfoImpl(String deviceId, AudioManager audioManager, String hashedDeviceId) {
        this.deviceId = deviceId;
        this.audioManager = audioManager;
        this.hashedDeviceId = hashedDeviceId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Reads the mode on every call. Any mode other than MODE_NORMAL, such as MODE_IN_CALL or
     * MODE_RINGTONE, counts as active.
     */
    @Override
    public boolean isAudioActive() {
        return audioManager.getMode() != AudioManager.MODE_NORMAL;
    }

    @Override
    public String getHashedDeviceId() {
        return hashedDeviceId;
    }

}
