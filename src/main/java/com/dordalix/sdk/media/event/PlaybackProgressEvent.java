/*
 * Media event carrying a position and a duration. DownloadTask posts it with both set to 0 when
 * paused mid-download, and AudioPlayer reacts by dropping its delegate.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

public class PlaybackProgressEvent extends MediaEvent {
    private final int position;
    private final int duration;

    public PlaybackProgressEvent(MediaItem media, MediaQueue.AdvanceMode state, int position, int duration) {
        super(media, state);
        this.position = position;
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }
}
