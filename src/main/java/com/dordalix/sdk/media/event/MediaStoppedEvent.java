package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

/**
 * Event indicating that a media was stopped
 */
public class MediaStoppedEvent extends MediaEvent {
    /**
     * Carries no extra data beyond the item and the advance mode.
     */
    public MediaStoppedEvent(MediaItem media, MediaQueue.AdvanceMode state) {
        super(media, state);
    }
}
