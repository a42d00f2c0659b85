package hu.belmevo.analytics.upload;

import android.os.Handler;

/**
 * Host for (a) batch upload state machine that can trigger various
 * states for the log events upload process.
 */
public interface UploadHost
{
    /**
     * Switches the state machine to the trigger state.
     */
    void triggerUpload();

    /**
     * Switches to the state that waits before triggering the upload again.
     */
    void scheduleRetry();

    /**
     * Switches to the state that uploads the saved batch files.
     */
    void uploadFiles();

    /**
     * A handler for a delayed message, e.g.
     * {@code handler.sendMessageDelayed(message, 10000);}
     * @return handler linked to the state machine's thread
     */
    Handler getHandler();
}
