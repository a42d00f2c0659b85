/*
 * Key/value settings access; getInt and getBoolean take a caller-supplied default value.
 */
package com.dordalix.sdk;

/**
 * Stored key/value settings.
 */
public interface SettingsStore {
    int getInt(String key, int defaultValue);

    String getString(String key);
    String putString(String key, String value);
    boolean getBoolean(String key, boolean defaultValue);
    boolean contains(String key);
}
