/*
 * Builds the event for every experiment in a group that has an active variation and has been
 * visited at least once. collectActiveExperiments does this selection. buildPayload turns the
 * selection into JSON through EventPayloads and adds the user info, and toJsonString serializes
 * that payload. buildExperimentEvents turns the same selection into integration events. When no
 * experiment qualifies, buildPayload yields null and no payload is produced.
 */
package com.optimizely.events.payload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.OptimizelySdk;
import com.optimizely.tracking.UserManager;
import com.optimizely.integration.IntegrationEvent;
import com.optimizely.integration.IntegrationEventFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentEventPayload {

    private final OptimizelySdk client;

    @NonNull
    private final String groupId;

    @NonNull
    private final String eventName;

    @NonNull
    private final UserManager eventStore;

    /**
     *
     * @param client a non-null optimizely client instance
     * @param groupId a non-null group id
     * @param name an optional event name
     */
    public ExperimentEventPayload(@NonNull OptimizelySdk client, @NonNull String groupId, @Nullable String name) {
        this.client = client;
        this.groupId = groupId;
        // A null name is stored as an empty string, so the n field is still written.
        this.eventName = name == null ? "" : name;
        // The user manager is looked up once here and reused for every payload built by this
        // instance.
        this.eventStore = client.getUserManager(client.getContext());
    }

    /**
     * Subclasses override this to adjust the payload; null means either no experiment qualified or
     * building failed.
     */
    @Nullable
    protected JSONObject buildPayload() {

        final List<OptimizelyExperiment> activatedExperiments = collectActiveExperiments();

        if (!activatedExperiments.isEmpty()) {

            final JSONObject payloadJson = new JSONObject();

            try {
                EventPayloads.putExperimentsEvent(client, groupId, eventName, activatedExperiments, payloadJson);
                // A JSONException from either step drops the whole payload and falls through to
                // null.
                eventStore.addUserInfo(payloadJson);

                return payloadJson;
            } catch (JSONException e) {
                // the payload is dropped
            }
        }

        // nothing to do
        return null;
    }

    @NonNull
    private List<OptimizelyExperiment> collectActiveExperiments() {
        List<OptimizelyExperiment> activatedExperiments = new ArrayList<>();
        Map<String, OptimizelyExperiment> experiments = client.getExperimentManager().getExperiments();
        for (Map.Entry<String, OptimizelyExperiment> entry : experiments.entrySet()) {
            OptimizelyExperiment e = entry.getValue();
            // An experiment qualifies only with an id, an active variation, a visit count above
            // zero and membership in this group; map entries with null values are skipped.
            if (e != null && e.getExperimentId() != null && e.getActiveVariation() != null &&
                    e.getVisitedCount() > 0 &&
                    client.getExperimentManager().isExperimentInGroup(groupId, e.getExperimentId())) {

                activatedExperiments.add(e);
            }
        }
        return activatedExperiments;
    }

    @NonNull
    public List<IntegrationEvent> buildExperimentEvents() {
        final List<OptimizelyExperiment> activeExperiments = collectActiveExperiments();
        // Sized to the selection; with no qualifying experiment the result is an empty list, not
        // null.
        final List<IntegrationEvent> integrationEvents = new ArrayList<>(activeExperiments.size());
        for (OptimizelyExperiment experiment : activeExperiments) {
            integrationEvents.add(IntegrationEventFactory.buildEvent(client.getExperimentManager(), experiment));
        }

        return integrationEvents;
    }

    /**
     * Builds the JSON payload for the active experiments.
     *
     * @return a json string containing the payload or null
     */
    @Nullable
    public String toJsonString() {

        final JSONObject payload = buildPayload();
        if (payload != null) {
            return payload.toString();
        }

        return null;
    }
}
