/*
 * Stand-in for the Optimizely SDK's view module helper (classic Android SDK, not available). The
 * SDK only creates it and hands it to the user manager.
 */
package com.optimizely.core;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class ViewModuleProvider {

    public ViewModuleProvider(@NonNull OptimizelySdk sdk) {
    }
}
