/*
 * Contract for reporting what happens to a MediaItem: removal, start, finish, stop, skip,
 * buffering, errors and progress. In the shown implementation each call becomes exactly one event
 * posted on the EventBus.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;

public interface MediaEventDispatcher {
    void dispatchRemoved(MediaItem item);

    void dispatchStarted(MediaItem item);

    void dispatchFinished(MediaItem item);

    void dispatchStopped(MediaItem item);

    void dispatchSkipped(MediaItem item);

    void dispatchBuffering(MediaItem item, int percent);

    void dispatchError(MediaItem item, PlaybackErrorEvent.ErrorType errorType);

    void dispatchProgress(MediaItem item, int position, int duration);
}
