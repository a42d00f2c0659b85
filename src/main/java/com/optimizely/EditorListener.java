package com.optimizely;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.Map;

public interface EditorListener {
    /**
     * For actions when the editor is successfully initialized
     */
    void initialize();

    /**
     * Methods here take no arguments and return nothing unless their signature shows otherwise.
     */
    void start();

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void setViewModule(ViewModule viewModule);

    void setupPreviewMode();

    void replayPreviewSettings();

    /**
     * Send a json message to the editor
     */
    boolean sendObjectImmediate(@NonNull JsonObject value);

    /**
     * Should be called before one or more sendMap calls so that queuing is done
     * until the following socketBatchEnd call.
     **/
    void socketBatchBegin();

    /**
     * This should be called to end any batching mode previously started by a socketBatchBegin call.
     **/
    void socketBatchEnd();

    /**
     * The argument is the view on which the gesture is enabled.
     */
    void enableGesture(View mShakeDetector);

    /**
     * Queues the data for delivery to the editor
     */
    boolean sendMap(@NonNull Map<String, Object> data);

    void sendScreenShotToEditor();

    void setupEditMode();
}
