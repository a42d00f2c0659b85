/*
 * Media event that adds a string path to the item and advance mode. The path is stored exactly as
 * given, including null.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

/**
 * Event carrying a media path
 */
public class MediaPathEvent extends MediaEvent {
    private final String path;

    public MediaPathEvent(MediaItem media, MediaQueue.AdvanceMode state, String path) {
        super(media, state);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
