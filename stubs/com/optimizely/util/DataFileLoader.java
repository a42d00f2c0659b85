/*
 * Stand-in for the Optimizely SDK's data file loader (classic Android SDK, not available). The
 * vendor's CDN can't be had: nothing is fetched; the experiment manager answers for the service.
 */
package com.optimizely.util;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class DataFileLoader {

    public static void load(@NonNull String projectId, @NonNull String sdkVersion,
                            @NonNull OptimizelySdk sdk) {
    }
}
