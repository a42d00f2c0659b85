/*
 * Stand-in for the Optimizely SDK's editor module (classic Android SDK, not available). The
 * vendor's live editor can't be had, so this module never joins the SDK as its editor (it is not
 * an EditorListener) and has no edit session to tear down. Its preview manager opens the preview
 * screen when the preview gesture is made.
 */
package com.optimizely;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

public class OptimizelyEditorModule {

    public class PreviewManager {

        public void handleGesture() {
            Context context = sdk.getContext();
            context.startActivity(new Intent(context, PreviewExpsActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static OptimizelyEditorModule shared;

    @NonNull
    private final OptimizelySdk sdk;
    @NonNull
    private final PreviewManager previewManager = new PreviewManager();

    private OptimizelyEditorModule(@NonNull OptimizelySdk sdk) {
        this.sdk = sdk;
    }

    @NonNull
    public static synchronized OptimizelyEditorModule sharedInstance(@NonNull OptimizelySdk sdk) {
        if (shared == null || shared.sdk != sdk) {
            shared = new OptimizelyEditorModule(sdk);
        }
        return shared;
    }

    public void tearDownEditMode() {
    }

    @NonNull
    public PreviewManager getPreviewManager() {
        return previewManager;
    }
}
