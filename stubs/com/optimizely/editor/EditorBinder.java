/*
 * Stand-in for the Optimizely SDK's editor binder (classic Android SDK, not available): keeps the
 * editor module it is bound to. There are no live variables to bind after a field scan.
 */
package com.optimizely.editor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.EditorListener;
import com.optimizely.OptimizelySdk;

public class EditorBinder {

    @Nullable
    private EditorListener editorModule;

    public EditorBinder(@NonNull OptimizelySdk sdk) {
    }

    public void bind(@NonNull EditorListener editorModule) {
        this.editorModule = editorModule;
    }

    public void onStaticFieldsScanned() {
    }
}
