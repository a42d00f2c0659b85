/*
 * Stand-in for the Optimizely SDK's crash reporter (classic Android SDK, not available): attaching
 * it records nothing, so no crash ever disables the SDK.
 */
package com.optimizely.debug;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class SdkDebugger {

    public static void attach(@NonNull OptimizelySdk sdk) {
    }
}
