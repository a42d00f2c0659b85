/*
 * Fixes the device identity once per instance. The constructor loads the ID stored under
 * "DEVICE_ID", generating and persisting one through the DeviceIdSource only when none is stored.
 * It then derives the ID's SHA-1 hex and fetches the AudioManager. get() and getDeviceInfo() wrap
 * these shared values in a new DeviceInfoImpl on each call.
 */
package com.dordalix.sdk.model;

import android.content.SharedPreferences;
import android.media.AudioManager;

import java.security.MessageDigest;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A Provider implementation of {@link DeviceInfo}.
 */
public class DeviceProvider implements Provider {

    private final String deviceId;
    private final String hashedDeviceId;

    public interface DeviceIdSource {

        String generate();

    }

    private final AudioManager audioManager;

    @Override
    public Object get() {
        return getDeviceInfo();
    }

    @Inject
    public DeviceProvider(SharedPreferences preferences,
                          Provider<AudioManager> audioManager,
                          Provider<DeviceIdSource> androidIdGenerator) {
        deviceId = loadOrCreateDeviceId(preferences, androidIdGenerator);
        hashedDeviceId = sha1Hex(deviceId);
        this.audioManager = audioManager.get();
    }

    /**
     * The source provider is resolved only when no ID is stored yet. commit() writes
     * synchronously, so the ID is persisted before the constructor goes on to hash it.
     */
    private String loadOrCreateDeviceId(SharedPreferences preferences, Provider<DeviceIdSource> androidIdGenerator) {
        String result = preferences.getString("DEVICE_ID", null);
        if (result == null) {
            result = androidIdGenerator.get().generate();
            preferences.edit().putString("DEVICE_ID", result).commit();
        }
        return result;
    }

    public DeviceInfo getDeviceInfo() {
        return new DeviceInfoImpl(deviceId, audioManager, hashedDeviceId);
    }

    /**
     * Any failure while hashing, such as SHA-1 being unavailable, falls back to returning the raw
     * ID unchanged.
     */
    private String sha1Hex(String deviceId) {
        String result;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(deviceId.getBytes());
            byte[] raw = sha1.digest();
            result = org.braretro.util.Hex.encodeHex(raw);
        } catch (Exception e) {
            result = deviceId;
        }
        return result;
    }

}
