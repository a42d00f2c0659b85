/*
 * Stand-in for the Optimizely SDK's settings store (classic Android SDK, not available): the
 * preview settings, kept in the app's shared preferences.
 */
package com.optimizely.storage;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.optimizely.core.KeyValueStore;

public class SettingsStore extends KeyValueStore {

    public SettingsStore(@NonNull SharedPreferences preferences) {
        super(preferences);
    }
}
