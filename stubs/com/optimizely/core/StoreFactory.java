/*
 * Stand-in for the Optimizely SDK's store factory (classic Android SDK, not available).
 */
package com.optimizely.core;

import android.content.Context;
import android.support.annotation.NonNull;

public class StoreFactory {

    @NonNull
    public static KeyValueStore getStore(@NonNull Context context) {
        return new KeyValueStore(context.getSharedPreferences("Optimizely", Context.MODE_PRIVATE));
    }
}
