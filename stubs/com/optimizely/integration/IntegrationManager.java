/*
 * Stand-in for the Optimizely SDK's integration manager (classic Android SDK, not available):
 * passes the SDK's start, start failure and conversions to the registered listeners.
 */
package com.optimizely.integration;

import android.support.annotation.NonNull;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.OptimizelySdk;
import com.optimizely.core.ExperimentManager;

import java.util.ArrayList;
import java.util.List;

public class IntegrationManager
{
    @NonNull
    private final List<IntegrationListener> listeners = new ArrayList<>();

    public IntegrationManager(@NonNull OptimizelySdk sdk)
    {
    }

    public void addListener(@NonNull IntegrationListener listener)
    {
        listeners.add(listener);
    }

    @NonNull
    public static IntegrationInfo getExperimentInfo(@NonNull ExperimentManager experimentManager,
                                                    @NonNull OptimizelyExperiment experiment)
    {
        return new IntegrationInfo(experiment.isActive(), String.valueOf(experiment.getState()));
    }

    public void notifyStarted()
    {
        for (IntegrationListener listener : listeners)
        {
            listener.onStart();
        }
    }

    public void notifyStartFailed(String message)
    {
        for (IntegrationListener listener : listeners)
        {
            listener.onError(message);
        }
    }

    public void postConversion(String message, List<IntegrationEvent> events)
    {
        for (IntegrationListener listener : listeners)
        {
            listener.onEventTracked(message, events);
        }
    }
}
