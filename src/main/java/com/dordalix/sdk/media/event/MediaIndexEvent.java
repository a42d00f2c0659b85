/*
 * Media event that also carries an integer index, stored at construction alongside the item and
 * advance mode.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

public class MediaIndexEvent extends MediaEvent {
    private final int index;

    public MediaIndexEvent(MediaItem media, MediaQueue.AdvanceMode state, int index) {
        super(media, state);
        this.index = index;
    }
}
