/*
 * Stand-in for the Optimizely SDK's experiment model (classic Android SDK, not available): one
 * experiment of the project's data file, with the getters the SDK code reads.
 */
package com.optimizely.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OptimizelyExperiment
{
    @Expose
    @SerializedName("experimentId") private String experimentId;
    @Expose
    @SerializedName("description") private String description;
    @Expose
    @SerializedName("state") private String state;
    @Expose
    @SerializedName("variations") private List<OptimizelyVariation> variations = new ArrayList<>();

    private OptimizelyVariation activeVariation;
    private int visitedCount;

    public String getExperimentId() {
        return experimentId;
    }

    public String getDescription() {
        return description;
    }

    public String getState() {
        return state;
    }

    public List<OptimizelyVariation> getVariations() {
        return variations;
    }

    public OptimizelyVariation getActiveVariation() {
        return activeVariation;
    }

    public int getVisitedCount() {
        return visitedCount;
    }

    /**
     * Active while a variation is chosen for this user and the experiment is not disabled.
     */
    public boolean isActive() {
        return activeVariation != null && !"optimizelyExperimentDataStateDisabled".equals(state);
    }
}
