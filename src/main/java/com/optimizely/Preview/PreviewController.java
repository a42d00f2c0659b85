/*
 * Switches the SDK among normal, preview and edit modes, and stores the experiment-to-variation
 * choices used while previewing. Each switch sets the state to RESTARTING, then sets the new mode,
 * then commits the preview store, in that order. Preview choices are kept as a single JSON object
 * string under one settings key. savePreviewSettings writes it, loadPreviewSettings reads it back
 * through parsePreviewSettings, and clearPreviewSettings removes it.
 */
package com.optimizely.Preview;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelyEditorModule;
import com.optimizely.PreviewExpsActivity;
import com.optimizely.OptimizelySdk;
import com.optimizely.storage.PreviewStore;
import com.optimizely.storage.SettingsStore;
import com.optimizely.storage.SettingsStores;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewController {
    @NonNull
    private final OptimizelySdk manager;

    @NonNull
    private final OptimizelyEditorModule editorModule;

    @NonNull
    private final SettingsStore settings;

    private final PreviewStore previewStore;

    public PreviewController(@NonNull OptimizelySdk manager, @NonNull OptimizelyEditorModule editorModule) {
        this.manager = manager;
        this.editorModule = editorModule;
        // Resolved once from the SDK's context and reused by every settings method below.
        settings = SettingsStores.get(manager.getContext());
        previewStore = new PreviewStore(this.manager, "OptimizelyPreview");
    }

    /**
     * Enable Preview mode.
     */
    public void startPreview() {
        // Edit mode is torn down before switching away from it. startEdit skips this because it
        // returns early when already editing.
        if (OptimizelySdk.getMode() == OptimizelySdk.Mode.EDIT)
            editorModule.tearDownEditMode();

        // Same state, mode and commit sequence as startEdit and startNormal, so all three leave
        // the store reflecting the new mode.
        manager.setState(OptimizelySdk.State.RESTARTING);
        manager.setMode(OptimizelySdk.Mode.PREVIEW);
        previewStore.commit();
    }

    /**
     * Enable Edit / WYSIWYG mode. Must already be started.
     */
    public void startEdit() {
        if (!manager.isStarted()) {
            // Attempted to start Editing without having started first.  Not enabling.
            return;
        }

        if (manager.isEditMode()) {
            // Already in edit mode.  Not enabling.
            return;
        }

        manager.setState(OptimizelySdk.State.RESTARTING);
        manager.setMode(OptimizelySdk.Mode.EDIT);
        previewStore.commit();
    }

    /**
     * Return OptimizelySdk.Mode to NORMAL.
     */
    public void startNormal() {
        if (OptimizelySdk.getMode() == OptimizelySdk.Mode.EDIT)
            editorModule.tearDownEditMode();

        manager.setState(OptimizelySdk.State.RESTARTING);
        manager.setMode(OptimizelySdk.Mode.NORMAL);
        previewStore.commit();
    }

    /**
     * Serializes variations and saves them as the preview settings.
     *
     * @return Whether successfully saved.
     */
    public boolean savePreviewSettings(Map<String, String> variations) {
        JSONObject variationsJson = new JSONObject();
        // On the first entry that cannot be added, the method logs and returns false before
        // anything is written, so the stored settings keep their previous value.
        for (Map.Entry<String, String> entry : variations.entrySet()) {
            try {
                variationsJson.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                manager.logVerbose(PreviewExpsActivity.class.getSimpleName(), "Unable to preview exp: %s var: %s",
                        entry.getKey(), entry.getValue());
                return false;
            }
        }

        // Replaces the whole stored map. For example, {"123"→"456"} is stored as the text
        // {"123":"456"}.
        settings.putString("com.optimizely.PREVIEW_SETTINGS", variationsJson.toString());
        return true;
    }

    /**
     * Clears all preview settings.
     *
     * @return Whether preview settings were successfully cleared.
     */
    public boolean clearPreviewSettings() {
        // Reports true unconditionally; no outcome of remove is checked.
        settings.remove("com.optimizely.PREVIEW_SETTINGS");
        return true;
    }

    @NonNull
    public Map<String, String> loadPreviewSettings() {
        // A missing key defaults to "{}", which parses to an empty map.
        String settingsString = settings.getString("com.optimizely.PREVIEW_SETTINGS", "{}");
        return parsePreviewSettings(settingsString);
    }

    @NonNull
    public Map<String, String> parsePreviewSettings(String settingsString) {
        try {
            JSONObject settingsJson = new JSONObject(settingsString);
            Iterator<String> itr = settingsJson.keys();
            // Sized from the JSON object's entry count, since every key is copied.
            Map<String, String> settings = new HashMap<String, String>(settingsJson.length());

            while (itr.hasNext()) {
                String experimentId = itr.next();
                // Any JSONException here or in the parse above discards the entries gathered so
                // far, and the caller gets an empty map.
                String variationId = settingsJson.getString(experimentId);
                settings.put(experimentId, variationId);
            }

            return settings;
        }
        catch (JSONException e) {
            // Unparseable settings are treated as empty.
        }

        // Reached only after a JSONException, so the result is never null.
        return new HashMap<String, String>();
    }

}
