/*
 * Declares four queue callbacks: three each take a specific media event type, and one signals that
 * the queue is empty.
 */
package com.dordalix.sdk.media;

import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;

public interface MediaQueueListener {
    /**
     * Do-nothing listener to hold in place of null, so callers can notify it without null checks.
     */
    public static final MediaQueueListener NO_OP = new MediaQueueListener() {
        @Override
        public void onItemEvent(PlaybackErrorEvent event) {
        }

        @Override
        public void onPrefetchEvent(PlaybackProgressEvent event) {
        }

        @Override
        public void onQueueStateEvent(BufferingEvent event) {
        }

        @Override
        public void onQueueEmpty() {
        }
    };

    void onItemEvent(PlaybackErrorEvent playbackErrorEvent);

    void onPrefetchEvent(PlaybackProgressEvent playbackProgressEvent);

    void onQueueStateEvent(BufferingEvent bufferingEvent);

    void onQueueEmpty();
}
