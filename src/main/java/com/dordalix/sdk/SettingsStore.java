package com.dordalix.sdk;

/**
 * Read access to stored key/value settings.
 */
public interface SettingsStore {
    /**
     * Returns defaultValue when the key is absent.
     */
    int getInt(String key, int defaultValue);

    String getString(String key);
    String getString(String key, String defaultValue);
    boolean getBoolean(String key, boolean defaultValue);
    boolean contains(String key);
}
