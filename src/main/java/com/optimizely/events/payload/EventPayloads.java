/*
 * Static helpers that fill a JSONObject with short-keyed fields for experiment events. Each helper
 * first calls putCommonFields for the user, project, account, time, anonymization and source
 * fields. It then adds the event name under n, a group or experiment id under g[], and one
 * x-prefixed key per experiment holding its active variation id. Any JSONException goes up to the
 * caller.
 */
package com.optimizely.events.payload;

import com.optimizely.JSON.OptimizelyConfig;
import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyVariation;
import com.optimizely.OptimizelySdk;
import com.optimizely.VersionUtils;
import com.optimizely.core.NameUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collection of helper methods for adding fields to event payloads.
 */
class EventPayloads {

    /**
     * For example, experiment 12 with active variation 34 adds "g[]":"12" and "x12":"34".
     */
    static void putVisitorEvent(OptimizelySdk client, OptimizelyExperiment experiment, JSONObject payload)
            throws JSONException {

        putCommonFields(client, payload);
        payload.put("n", "visitor-event");
        payload.put("g[]", experiment.getExperimentId());

        final String keyStr = "x" + experiment.getExperimentId();
        OptimizelyVariation activeVariation = experiment.getActiveVariation();

        String valueId;
        // A missing variation or variation id is written as the literal string null, so the x key
        // is present in both cases.
        if (activeVariation == null || activeVariation.getVariationId() == null) {
            valueId = "null";
        } else {
            valueId = activeVariation.getVariationId();
        }

        payload.put(keyStr, valueId);
    }

    static void putExperimentsEvent(OptimizelySdk optimizely,
                             String groupId,
                             String eventName,
                             List<OptimizelyExperiment> activatedExperiments,
                             JSONObject payload)
            throws JSONException {

        putCommonFields(optimizely, payload);
        payload.put("n", eventName);
        payload.put("g[]", groupId);

        // Experiments with the same id write the same key, so the last one wins; an empty list
        // adds only the common fields, name and group.
        for (OptimizelyExperiment experiment : activatedExperiments) {
            final String keyStr = "x" + experiment.getExperimentId();
            final OptimizelyVariation activeVariation = experiment.getActiveVariation();

            String valueId;
            if (activeVariation == null || activeVariation.getVariationId() == null) {
                valueId = "null";
            } else {
                valueId = activeVariation.getVariationId();
            }

            payload.put(keyStr, valueId);
        }
    }

    private static void putCommonFields(OptimizelySdk client, JSONObject payload)
            throws JSONException {

        final OptimizelyConfig optimizelyJSON = client.getExperimentManager().getConfig();
        final boolean hasProjectSettings = optimizelyJSON != null;

        // The user id is loaded or created through the SDK and prefixed with oeu-.
        String endUserId = "oeu-" + client.loadOrCreateUserId(client.getContext());

        payload.put("u", endUserId);

        // The p field is left out when no ppid is available.
        if (client.getPpid(client.getContext()) != null) {
            payload.put("p", client.getPpid(client.getContext()));
        }

        payload.put("a", client.getProjectId());
        payload.put("d", client.getExperimentManager().getAccountId());
        // Time is whole seconds since the epoch as a string; TimedEventPayload replaces it with
        // its own timestamp.
        payload.put("time", Long.toString(System.currentTimeMillis() / 1000));
        // When no config is loaded, IP anonymization is reported as false.
        payload.put("y", hasProjectSettings && optimizelyJSON.isIpAnonymization());
        payload.put("src", String.format("%s:%s", NameUtils.getPlatformName(), VersionUtils.getFullVersion()));
    }
}
