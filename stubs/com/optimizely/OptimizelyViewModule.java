/*
 * Stand-in for the Optimizely SDK's view module (classic Android SDK, not available). The visual
 * editor it serves can't be had, so no app views are registered with it: a view's recorded value
 * is always unknown (null). It has no sharedInstance, so the SDK's plugin loader never installs
 * it.
 */
package com.optimizely;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class OptimizelyViewModule {

    public static class Views {

        @Nullable
        public Object getValue(@NonNull String viewName, @NonNull String key) {
            return null;
        }
    }

    @NonNull
    private final Views views = new Views();

    @NonNull
    public Views getViews() {
        return views;
    }
}
