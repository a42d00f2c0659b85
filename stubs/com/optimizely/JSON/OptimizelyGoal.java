/*
 * Stand-in for the Optimizely SDK's goal model (classic Android SDK, not available): one goal of
 * the project's data file and the experiments that track it.
 */
package com.optimizely.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OptimizelyGoal
{
    @Expose
    @SerializedName("id") private Long id;
    @Expose
    @SerializedName("event") private String event;
    @Expose
    @SerializedName("type") private String type;
    @Expose
    @SerializedName("elementIds") private List<String> elementIds = new ArrayList<>();
    @Expose
    @SerializedName("experimentIds") private List<String> experimentIds = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }

    public String getType() {
        return type;
    }

    public List<String> getElementIds() {
        return elementIds;
    }

    public List<String> getExperimentIds() {
        return experimentIds;
    }
}
