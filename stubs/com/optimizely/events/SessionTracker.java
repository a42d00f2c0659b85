/*
 * Stand-in for the Optimizely SDK's session tracker (classic Android SDK, not available): times
 * the app session and builds the session goal's event (start time and length in seconds).
 */
package com.optimizely.events;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;
import com.optimizely.events.payload.ExperimentEventPayload;
import com.optimizely.events.payload.TimedEventPayload;

public class SessionTracker {

    @NonNull
    private final OptimizelySdk sdk;
    private long sessionStart;
    private long lastTimestamp;

    public SessionTracker(@NonNull OptimizelySdk sdk) {
        this.sdk = sdk;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public boolean isSessionActive() {
        return lastTimestamp != 0;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void startNewSession() {
        sessionStart = getCurrentTime();
        lastTimestamp = sessionStart;
    }

    public void resume() {
        lastTimestamp = getCurrentTime();
    }

    @NonNull
    public ExperimentEventPayload buildSessionEvent(@NonNull Long goalId)
            throws Stopwatch.NoSessionException, Stopwatch.NoSessionStartException {
        if (!isSessionActive()) {
            throw new Stopwatch.NoSessionException();
        }
        if (sessionStart == 0) {
            throw new Stopwatch.NoSessionStartException();
        }
        return new TimedEventPayload(sdk, Long.toString(goalId), null,
                sessionStart / 1000, (lastTimestamp - sessionStart) / 1000);
    }
}
