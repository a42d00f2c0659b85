/*
 * Turns media queue events into user feedback and item resets. A playback error shows a short
 * toast, using the not-enough-space text for that error type and the download error text
 * otherwise, and also vibrates when the settings contain a TESTER_MODE key. Prefetch and
 * queue-state events both go through handleEvent, which resets the event's media item only when it
 * is Resettable and the event's state is the LOCATION advance mode.
 */
package com.dordalix.sdk.media.player;

import android.widget.Toast;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.Resettable;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.MediaEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.vibrate.VibrateHelper;

abstract class PlayerEventHandler implements MediaQueueListener {

    private final SettingsStore settings;
    private final VibrateHelper vibrator;
    private final ToastHelper toaster;

    PlayerEventHandler(SettingsStore settings, VibrateHelper vibrator, ToastHelper toaster) {

        this.settings = settings;
        this.vibrator = vibrator;
        this.toaster = toaster;
    }

    @Override
    public void onItemEvent(PlaybackErrorEvent ev) {

        // Tester mode depends only on whether the key is present, not on its value.
        if (isTesterMode()) {
            vibrator.vibrate();
        }
        showErrorToast(ev.getErrorType());
    }

    @Override
    public void onPrefetchEvent(PlaybackProgressEvent event) {

        handleEvent(event);
    }

    private void handleEvent(MediaEvent event) {

        MediaItem item = event.getMedia();
        // Both checks must hold; an item that is not Resettable, or any other advance mode, leaves
        // the item untouched.
        if (item instanceof Resettable && isLocation(event.getState())) {
            ((Resettable) item).reset();
        }
    }

    @Override
    public void onQueueStateEvent(BufferingEvent event) {

        handleEvent(event);
    }

    private boolean isLocation(MediaQueue.AdvanceMode mode) {

        return MediaQueue.AdvanceMode.LOCATION == mode;
    }

    private boolean isTesterMode() {

        return settings.contains("TESTER_MODE");
    }

    private void showErrorToast(PlaybackErrorEvent.ErrorType errorType) {

        // Any error type other than NOT_ENOUGH_SPACE, including null, gets the download error
        // text.
        int errorText = PlaybackErrorEvent.ErrorType.NOT_ENOUGH_SPACE == errorType ?
                R.string.not_enough_space : R.string.download_error;
        toaster.showToast(errorText, Toast.LENGTH_SHORT);
    }
}
