/*
 * Posted through dispatchFinished. AudioPlayer reacts to it by switching to a freshly created
 * delegate.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

public class MediaFinishedEvent extends MediaEvent {

    public MediaFinishedEvent(MediaItem media, MediaQueue.AdvanceMode state) {
        super(media, state);
    }
}
