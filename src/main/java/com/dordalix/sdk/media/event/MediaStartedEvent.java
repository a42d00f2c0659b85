/*
 * Posted through dispatchStarted, which DownloadTask calls from onPreExecute before its download
 * begins.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

public class MediaStartedEvent extends MediaEvent {
    public MediaStartedEvent(MediaItem media, MediaQueue.AdvanceMode state) {
        super(media, state);
    }
}
