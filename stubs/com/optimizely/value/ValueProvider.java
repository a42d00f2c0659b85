/*
 * Stand-in for the Optimizely SDK's value provider (classic Android SDK, not available): where a
 * ConfigValue looks up its current value.
 */
package com.optimizely.value;

import android.support.annotation.NonNull;

public interface ValueProvider {

    <T> T getValue(@NonNull String key, @NonNull T defaultValue, @NonNull Class<T> type);
}
