/*
 * Media event with no extra data, posted through dispatchSkipped with the queue's advance mode at
 * that moment.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

/**
 * Notifies of a media skipping
 */
public class MediaSkippedEvent extends MediaEvent {
    public MediaSkippedEvent(MediaItem media, MediaQueue.AdvanceMode state) {
        super(media, state);
    }
}
