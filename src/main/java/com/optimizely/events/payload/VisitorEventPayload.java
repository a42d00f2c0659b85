package com.optimizely.events.payload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.OptimizelySdk;
import com.optimizely.tracking.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorEventPayload {

    private final OptimizelySdk client;

    @NonNull
    private final OptimizelyExperiment experiment;

    @NonNull
    private final UserManager eventStore;

    /**
     *
     * @param optimizely a non-null optimizely instance
     * @param experimentVisited a non-null experiment instance
     */
    public VisitorEventPayload(@NonNull OptimizelySdk optimizely, @NonNull OptimizelyExperiment experimentVisited) {
        this.client = optimizely;
        this.experiment = experimentVisited;
        this.eventStore = optimizely.getUserManager(optimizely.getContext());
    }

    /**
     * Builds the JSON payload for the visited experiment.
     *
     * @return a json string containing the payload or null
     */
    @Nullable
    public String toJsonString() {

        // Unlike the experiment payload, a visitor payload is always built for its one experiment,
        // with no visit or group check.
        final JSONObject payloadJson = new JSONObject();

        try {
            EventPayloads.putVisitorEvent(client, experiment, payloadJson);
            eventStore.addUserInfo(payloadJson);
            return payloadJson.toString();
        } catch (JSONException e) {
            // the payload is dropped
        }

        // nothing to do
        return null;
    }
}
