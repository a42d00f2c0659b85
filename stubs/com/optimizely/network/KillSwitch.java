/*
 * Stand-in for the Optimizely SDK's remote kill switch (classic Android SDK, not available): the
 * vendor's action endpoint can't be had, and the stand-in service never cancels a start.
 */
package com.optimizely.network;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class KillSwitch {

    public static boolean isStartAllowed(@NonNull OptimizelySdk sdk) {
        return true;
    }
}
