/*
 * Base of the media events, holding the item and the queue advance mode captured when the event
 * was made. AudioPlayer matches events to its own item through getMedia.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

public abstract class MediaEvent {
    protected final MediaItem media;
    protected final MediaQueue.AdvanceMode state;

    protected MediaEvent(MediaItem media, MediaQueue.AdvanceMode state) {
        this.media = media;
        this.state = state;
    }

    public MediaItem getMedia() {
        return media;
    }

    public MediaQueue.AdvanceMode getState() {
        return state;
    }

    /**
     * Compares against the enum constant with ==, so a null state gives false rather than an
     * exception.
     */
    public boolean isLocation() {
        return MediaQueue.AdvanceMode.LOCATION == state;
    }
}
