/*
 * Stand-in for the Optimizely SDK's tracking event queue (classic Android SDK, not available).
 * The SDK only creates it.
 */
package com.optimizely.tracking;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class EventQueue {

    public EventQueue(@NonNull OptimizelySdk sdk, @NonNull EventQueueListener listener) {
    }
}
