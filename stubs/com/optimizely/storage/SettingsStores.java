/*
 * Stand-in for the Optimizely SDK's settings store factory (classic Android SDK, not available).
 */
package com.optimizely.storage;

import android.content.Context;
import android.support.annotation.NonNull;

public class SettingsStores {

    @NonNull
    public static SettingsStore get(@NonNull Context context) {
        return new SettingsStore(
                context.getSharedPreferences("OptimizelySettings", Context.MODE_PRIVATE));
    }
}
