/*
 * Stand-in for the Optimizely SDK's project settings model (classic Android SDK, not available).
 */
package com.optimizely.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptimizelyConfig
{
    @Expose
    @SerializedName("ipAnonymization") private boolean ipAnonymization;

    public boolean isIpAnonymization() {
        return ipAnonymization;
    }
}
