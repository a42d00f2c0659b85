/*
 * Stand-in for the Optimizely SDK's listener manager (classic Android SDK, not available): keeps
 * the view and editor modules the SDK registers.
 */
package com.optimizely.core;

import android.support.annotation.NonNull;

import com.optimizely.EditorListener;
import com.optimizely.OptimizelySdk;
import com.optimizely.ViewModule;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager {

    @NonNull
    private final List<ViewModule> viewModules = new ArrayList<>();
    @NonNull
    private final List<EditorListener> editorModules = new ArrayList<>();

    public ListenerManager(@NonNull OptimizelySdk sdk) {
    }

    public void addViewModule(@NonNull ViewModule viewModule) {
        viewModules.add(viewModule);
    }

    public void addEditorModule(@NonNull EditorListener editorModule) {
        editorModules.add(editorModule);
    }
}
