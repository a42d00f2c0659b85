/*
 * Stand-in for the Optimizely SDK's tracking event queue listener (classic Android SDK, not
 * available). The SDK only creates it.
 */
package com.optimizely.tracking;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class EventQueueListener {

    public EventQueueListener(@NonNull OptimizelySdk sdk) {
    }
}
