/*
 * Routes four EventBus event types to a replaceable MediaQueueListener on the main thread. Errors
 * go to onItemEvent, progress to onPrefetchEvent, buffering to onQueueStateEvent, and pause to
 * onQueueEmpty.
 */
package com.dordalix.sdk;

import com.dordalix.sdk.event.PauseEvent;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;

import de.greenrobot.event.EventBus;

import org.springframework.util.Assert;

/**
 * Forwards media events to the currently active strategy.
 */
public class MediaEventHandler {

    /**
     * Starts as NO_OP, so events that arrive before setStrategy go to that listener instead of a
     * null.
     */
    MediaQueueListener strategy = MediaQueueListener.NO_OP;

    public MediaEventHandler(EventBus eventBus) {
        eventBus.register(this);
    }

    public void onEventMainThread(PlaybackErrorEvent event) {
        strategy.onItemEvent(event);
    }

    public void onEventMainThread(PlaybackProgressEvent event) {
        strategy.onPrefetchEvent(event);
    }

    public void onEventMainThread(BufferingEvent event) {
        strategy.onQueueStateEvent(event);
    }

    public void onEventMainThread(PauseEvent event) {
        strategy.onQueueEmpty();
    }

    /**
     * Spring's Assert throws IllegalArgumentException on null, which keeps strategy non-null.
     */
    public void setStrategy(MediaQueueListener strategy) {
        Assert.notNull(strategy, "Null not permitted use MediaEventHandlerStrategy.NULL instead");
        this.strategy = strategy;
    }
}
