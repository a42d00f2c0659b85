/*
 * Stand-in for the Optimizely SDK's error reporter (classic Android SDK, not available). The
 * vendor's error service can't be had: reports go nowhere; the SDK still logs each error itself.
 */
package com.optimizely.events;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

import java.util.concurrent.ExecutorService;

public class ErrorReporter {

    public ErrorReporter(@NonNull OptimizelySdk sdk, @NonNull EventStore eventStore,
                         @NonNull ExecutorService executor) {
    }

    public void report(@NonNull String format, @NonNull String message, boolean isDryRun) {
    }

    public void sendPendingReports() {
    }
}
