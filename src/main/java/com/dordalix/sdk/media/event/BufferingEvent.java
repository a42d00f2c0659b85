/*
 * Media event that adds a buffering percent to the item and advance mode it reports. AudioPlayer
 * gives up audio focus when it sees one for its own item.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

/**
 * Event indicating buffering update
 */

public class BufferingEvent extends MediaEvent {
    private final int percent;

    public BufferingEvent(MediaItem media, MediaQueue.AdvanceMode state, int percent) {
        super(media, state);
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}
