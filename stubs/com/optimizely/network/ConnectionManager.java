/*
 * Stand-in for the Optimizely SDK's connection manager (classic Android SDK, not available). The
 * SDK only creates it.
 */
package com.optimizely.network;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class ConnectionManager {

    public ConnectionManager(@NonNull OptimizelySdk sdk) {
    }
}
