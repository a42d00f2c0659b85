/*
 * Extends the group experiment payload with a caller-supplied timestamp and a numeric value that
 * are written over the inherited fields.
 */
package com.optimizely.events.payload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.OptimizelySdk;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedEventPayload extends ExperimentEventPayload {

    private final long timestamp;
    private final long value;

    public TimedEventPayload(@NonNull OptimizelySdk optimizely, @NonNull String groupId, String name, long timestamp, long value) {
        super(optimizely, groupId, name);

        this.timestamp = timestamp;
        this.value = value;
    }

    @Nullable
    @Override
    protected JSONObject buildPayload() {

        // Passes on the null result when no experiment qualifies or the base payload failed.
        final JSONObject payloadJson = super.buildPayload();
        if (payloadJson == null) {
            return null;
        }

        try {
            payloadJson.remove("time");
            // The given timestamp replaces the seconds-based time from the common fields and is
            // written as given, and the value goes under v, both as strings; a JSON error is
            // ignored and the payload is still returned.
            payloadJson.put("time", Long.toString(timestamp));
            payloadJson.put("v", Long.toString(value));
        } catch (JSONException ignored) {
        }

        return payloadJson;
    }
}
