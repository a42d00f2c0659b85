/*
 * Stand-in for the Optimizely SDK's preview store (classic Android SDK, not available): commit
 * keeps the SDK's current mode in shared preferences of the given name.
 */
package com.optimizely.storage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class PreviewStore {

    @NonNull
    private final OptimizelySdk sdk;
    @NonNull
    private final String name;

    public PreviewStore(@NonNull OptimizelySdk sdk, @NonNull String name) {
        this.sdk = sdk;
        this.name = name;
    }

    public void commit() {
        sdk.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                .putString("mode", OptimizelySdk.getMode().name())
                .apply();
    }
}
