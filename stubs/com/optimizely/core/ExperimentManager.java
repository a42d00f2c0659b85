/*
 * Stand-in for the Optimizely SDK's experiment manager (classic Android SDK, not available). The
 * Optimizely service can't be had: the project's data file this stand-in "loads" runs no
 * experiments and defines no goals, so every flag keeps its default and no goal converts.
 * Attributes set by the app are kept on the device only.
 */
package com.optimizely.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.JSON.OptimizelyConfig;
import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyGoal;
import com.optimizely.OptimizelySdk;
import com.optimizely.ViewModule;
import com.optimizely.events.Result;
import com.optimizely.network.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperimentManager {

    /**
     * The stand-in service's data file: a project with no experiments and no goals.
     */
    static final String EMPTY_DATA_FILE = "{\"experiments\":[],\"goals\":[]}";

    @NonNull
    private final Map<String, OptimizelyExperiment> experiments = new HashMap<>();
    @NonNull
    private final List<OptimizelyGoal> goals = new ArrayList<>();
    @NonNull
    private final Map<String, String> attributes = new HashMap<>();
    @Nullable
    private ViewModule viewModule;
    private boolean loading;

    public ExperimentManager(@NonNull OptimizelySdk sdk, @NonNull ListenerManager listeners) {
    }

    @NonNull
    public Map<String, OptimizelyExperiment> getExperiments() {
        return experiments;
    }

    @NonNull
    public List<OptimizelyGoal> getGoals() {
        return goals;
    }

    public boolean hasRunningExperiments() {
        for (OptimizelyExperiment experiment : experiments.values()) {
            if (experiment.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the goal (group) with this id is tracked by the experiment.
     */
    public boolean isExperimentInGroup(String groupId, String experimentId) {
        for (OptimizelyGoal goal : goals) {
            if (goal.getId() != null && Long.toString(goal.getId()).equals(groupId)) {
                return goal.getExperimentIds().contains(experimentId);
            }
        }
        return false;
    }

    /**
     * No data file is cached on the device.
     */
    public void prepareDataFile(@NonNull Result<String> result, boolean linkModules) {
        result.setResult(false, null);
    }

    public void loadDataFile(@NonNull Result<String> cached, @NonNull Callback<String> callback,
                             boolean linkModules) {
        callback.onSuccess(EMPTY_DATA_FILE);
    }

    public void downloadDataFile(@Nullable Callback<String> callback, boolean linkModules) {
        if (callback != null) {
            callback.onSuccess(EMPTY_DATA_FILE);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Nothing is queued here: with no experiments running there are no visitor events to flush.
     */
    public void flushEvents() {
    }

    public void setViewModule(@Nullable ViewModule viewModule) {
        this.viewModule = viewModule;
    }

    public void setAttribute(@NonNull String attribute, @Nullable String value) {
        attributes.put(attribute, value);
    }

    /**
     * No experiment is running to count the attribute for.
     */
    public void trackAttribute(String trackEvent, String customAttributeName) {
    }

    /**
     * The service never asks for a new user id.
     */
    public boolean shouldResetUserId() {
        return false;
    }

    @Nullable
    public OptimizelyConfig getConfig() {
        return null;
    }

    @Nullable
    public String getAccountId() {
        return null;
    }

    @Nullable
    public String getCodeRevision() {
        return null;
    }

    @NonNull
    public Map<String, String> getCustomTags() {
        return new HashMap<>();
    }
}
