/*
 * Stand-in for the Optimizely SDK's variation model (classic Android SDK, not available): one
 * variation of an experiment in the project's data file.
 */
package com.optimizely.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptimizelyVariation
{
    @Expose
    @SerializedName("variationId") private String variationId;
    @Expose
    @SerializedName("description") private String description;

    public String getVariationId() {
        return variationId;
    }

    public String getDescription() {
        return description;
    }
}
