/*
 * Stand-in for the Optimizely SDK's integration event factory (classic Android SDK, not
 * available).
 */
package com.optimizely.integration;

import android.support.annotation.NonNull;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.core.ExperimentManager;

public class IntegrationEventFactory
{
    @NonNull
    public static IntegrationEvent buildEvent(@NonNull ExperimentManager experimentManager,
                                              @NonNull OptimizelyExperiment experiment)
    {
        String variationId = experiment.getActiveVariation() == null
                ? null : experiment.getActiveVariation().getVariationId();
        return new IntegrationEvent(experiment.getExperimentId(), variationId);
    }
}
