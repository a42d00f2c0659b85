/*
 * Stand-in for the Optimizely SDK's key-value store (classic Android SDK, not available): string
 * values kept in the app's shared preferences.
 */
package com.optimizely.core;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class KeyValueStore {

    @NonNull
    private final SharedPreferences preferences;

    public KeyValueStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Nullable
    public String getString(@NonNull String key, @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(@NonNull String key, @Nullable String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(@NonNull String key) {
        preferences.edit().remove(key).apply();
    }
}
