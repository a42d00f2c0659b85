package com.dordalix.sdk.media.player;

import android.view.View;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.vibrate.VibrateHelper;
import com.dordalix.sdk.view.AbstractMediaPlayerControls;

import javax.inject.Inject;

import org.springframework.util.Assert;

/**
 * Strategy that only allows playing the associated media item. It also handles the associated media player
 * view or buttons.
 */
public class SingleItemMediaEventHandlerStrategy extends PlayerEventHandler implements MediaPlayerController {

    private final MediaQueue mediaController;
    private final MediaPlayerController playbackController;
    private MediaItem mediaItem;
    private AbstractMediaPlayerControls controls;

    @Inject
    SingleItemMediaEventHandlerStrategy(MediaQueue mediaController,
                                        SettingsStore settingsStore, VibrateHelper vibrateHelper,
                                        MediaPlayerController playbackController, ToastHelper toastHelper) {
        super(settingsStore, vibrateHelper, toastHelper);
        this.mediaController = mediaController;
        this.playbackController = playbackController;
    }

    /**
     * Attaches the given controls to this instance of the strategy and registers them with
     * <code>this</code> media controller.
     *
     * @param controls the controls to map to this controller (not null)
     * @internal
     */
    public void attachControls(AbstractMediaPlayerControls controls) {
        // The controls must not be null, because they are dereferenced right away. Visibility is
        // applied immediately in case a media item was set earlier.
        this.controls = controls;
        controls.setMediaPlayerController(this);
        updateControlsVisibility();
    }

    /**
     * Refreshes the visibility of the controls to display in case the associated media item is available.
     */
    private void updateControlsVisibility() {
        // Visibility is only changed once both the controls and the item are present, so the order
        // of attachControls and setMediaItem does not matter.
        if (controls != null && mediaItem != null) {
            controls.setVisibility(mediaItem.isAvailable() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Specifies the {@link com.dordalix.sdk.media.MediaItem} for this delegating instance.
     *
     * @param mediaItem the media item to handle
     * @internal
     */
    public void setMediaItem(MediaItem mediaItem) {
        // A null item is rejected here because play() and updateControlsVisibility() dereference
        // it later.
        Assert.notNull(mediaItem, "media can't be null");
        this.mediaItem = mediaItem;

        // register arriving media with controller if one isn't present
        if (mediaController.current() == null) {
            // The item is queued only when the queue has no current item, so an item that is
            // already playing is not displaced. The extra false argument separates this call from
            // the two-argument overload used in play().
            mediaController.addItemAndPlay(mediaItem, MediaQueue.AdvanceMode.USER, false);
        }

        updateControlsVisibility();
    }

    /***** MediaPlayerController implementation *****/

    @Override
    public void play() {
        // An empty queue, for example after another strategy cleared it, is refilled with this
        // item; otherwise play() is delegated. This assumes setMediaItem was called first.
        if (mediaController.isEmpty()) {
            // load previous media onto the queue
            mediaController.addItem(mediaItem, MediaQueue.AdvanceMode.USER);
        } else {
            playbackController.play();
        }
    }

    @Override
    public void pause() {
        playbackController.pause();
    }

    /**
     * Noop implementation of skipping to next media track.
     */
    @Override
    public void next() {
    }

    /**
     * Noop implementation for pick previous associated media item.
     */
    @Override
    public void previous() {
    }

    @Override
    public void seekTo(int i) {
        playbackController.seekTo(i);
    }

    @Override
    public boolean isPlaying() {
        return playbackController.isPlaying();
    }

    @Override
    public boolean canStart() {
        return playbackController.canStart();
    }

    /**
     * With a single item there is never a next or previous track, matching the no-op next() and
     * previous().
     */
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    /**
     * Intentionally does nothing, so a stop request leaves the single queued item in place.
     */
    @Override
    public void onQueueEmpty() {
    }
}
