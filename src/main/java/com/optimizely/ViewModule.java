package com.optimizely;

import okhttp3.OkHttpClient;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyGoal;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The interface for the view module.
 */
public interface ViewModule {

    /**
     * Checks if assets have already been cached.
     *
     * @param assetPaths The asset paths from the config.
     * @return True if the assets exist, false otherwise.
     */
    public boolean isAssetCached(Map assetPaths);

    /**
     * Initializes the view module with an appropriate http client.
     *
     * @param httpClient Already configured with specific versions of protocols.
     */
    public void initialize(OkHttpClient httpClient);

    /**
     * Perform the necessary things to prepare the SDK for calls to {@link #loadGoals(List, Map, Map)}.
     *
     * @param assetPaths The asset paths.
     */
    public void prepareAssets(Map assetPaths);

    /**
     * Sets the {@link EditorListener}.
     *
     * @param editorModule The {@link EditorListener}.
     */
    public void setEditorModule(EditorListener editorModule);

    /**
     * Pass the {@link OptimizelyGoal} (events first, then view activated), list of running {@link OptimizelyExperiment}, and a map linking each audience to a map of attributes.
     *
     * @param goals       The {@link OptimizelyGoal} that are used to track things.
     *                    This will be passed in the order of events first, then view activated.
     * @param experiments The currently running {@link OptimizelyExperiment}.
     * @param attributes  A map linking each audience to a map of attributes.
     */
    public void loadGoals(List<OptimizelyGoal> goals, Map<String, OptimizelyExperiment> experiments, Map<String, Set<String>> attributes);

    /**
     * Stops the view module and removes any existing listeners.
     */
    public void stopViewModule();

    /**
     * Tracks a conversion on a view goal.
     *
     * @param viewTitle The view goal title.
     */
    public void trackViewGoal(String viewTitle);

}
