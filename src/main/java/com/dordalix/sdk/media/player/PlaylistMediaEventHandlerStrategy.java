package com.dordalix.sdk.media.player;

import android.os.Handler;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.resource.MediaType;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.vibrate.VibrateHelper;

import javax.inject.Inject;

/**
 * Strategy that plays all items in the associated {@link MediaQueue}.
 */
public class PlaylistMediaEventHandlerStrategy extends PlayerEventHandler {

    private final MediaQueue mediaController;
    private final Handler handler;

    @Inject
    protected PlaylistMediaEventHandlerStrategy(SettingsStore settingsStore, VibrateHelper vibrateHelper,
                                                MediaQueue mediaController, ToastHelper toastHelper,
                                                Handler handler) {
        super(settingsStore, vibrateHelper, toastHelper);
        this.mediaController = mediaController;
        this.handler = handler;
    }

    /**
     * After the base class handles the error, playback moves on only when the event reports
     * isLocation(); other errors leave the queue unchanged.
     */
    @Override
    public void onItemEvent(final PlaybackErrorEvent event) {
        super.onItemEvent(event);

        if (event.isLocation()) { // we want to play the next track
        	advancePlayback();
        }
    }

    /**
     * Convenience method that updates the current track or stops playback if no further tracks are loaded.
     */
    protected void advancePlayback() {
        // With no next item the queue is cleared, so reaching the end of the playlist ends
        // playback rather than leaving the last item current.
        if (mediaController.hasNext()) {
            mediaController.next();
        } else {
            stopPlayback();
        }
    }

    /**
     * Stops playback by clearing the media queue.
     */
    protected void stopPlayback() {
        mediaController.clear();
    }

    @Override
    public void onPrefetchEvent(final PlaybackProgressEvent event) {
        super.onPrefetchEvent(event);

        // The check is posted to the handler, so it runs later on the handler's thread. By then
        // the queue may have moved on, which is why the item is compared with current() before
        // acting.
        handler.post(new Runnable() {
			@Override
			public void run() {
				MediaItem item = event.getMedia();
		        // Identity comparison: a start event for an item that is no longer current is
		        // ignored, so stale events cannot skip a track.
		        if (item == mediaController.current()) {
		            // advance playback if a video is encountered
		            if (isVideo(item)) {
		                // Videos are not played inline by this strategy; starting one skips
		                // straight to the next item, or stops if none remains.
		                advancePlayback();
		            }
		        }	
			}
        });
    }

    /**
     * Indicates if the given media is a video item or not.
     *
     * @param item the item to check for type compliance
     * @return <code>true</code> if <code>item</code> maps to a video, <code>false</code> otherwise
     */
    private boolean isVideo(MediaItem item) {
        Resource resource = item.getResourceItem();
        return resource != null && resource.getMediaType() == MediaType.VIDEO;
    }

    /**
     * The base class runs first, then the playlist always advances when a track ends.
     */
    @Override
    public void onQueueStateEvent(final BufferingEvent event) {
        super.onQueueStateEvent(event);

        advancePlayback();
    }

    @Override
    public void onQueueEmpty() {
        stopPlayback();
    }
}
