/*
 * Posted by dispatchRemoved, with a flag telling whether a finish had been recorded for the item's
 * URL and not yet consumed.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

public class MediaRemovedEvent extends MediaEvent {
    private boolean removed;

    public MediaRemovedEvent(MediaItem media, MediaQueue.AdvanceMode state, boolean removed) {
        super(media, state);
        this.removed = removed;
    }
}
