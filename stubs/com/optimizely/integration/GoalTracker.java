/*
 * Stand-in for the Optimizely SDK's goal tracker (classic Android SDK, not available): keeps the
 * integration plugins the loader finds. No goals or events wait for the start here, so there is
 * nothing to replay once the SDK has started.
 */
package com.optimizely.integration;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

import java.util.ArrayList;
import java.util.List;

public class GoalTracker
{
    @NonNull
    private final List<OptimizelyPlugin> plugins = new ArrayList<>();

    public GoalTracker(@NonNull OptimizelySdk sdk)
    {
    }

    public void addPlugin(@NonNull OptimizelyPlugin plugin, boolean pendingStart)
    {
        plugins.add(plugin);
    }

    public void trackPendingEvents()
    {
    }

    public void trackPendingGoals()
    {
    }
}
