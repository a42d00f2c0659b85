/*
 * Turns each dispatch call into one event posted on the shared EventBus, stamped with the
 * MediaQueue's advance mode at that moment. It also keeps a set of resource URLs whose items have
 * finished. dispatchRemoved consumes that set to tell subscribers whether the removed item had
 * finished first.
 */
package com.dordalix.sdk.media.event;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.resource.Resource;

import de.greenrobot.event.EventBus;

@Singleton
public class MediaEventDispatcherImpl implements MediaEventDispatcher {
    private final EventBus eventBus;
    private final Provider<MediaQueue> playerProvider;
    /**
     * Wrapped with synchronizedSet so that single add and remove calls from different threads
     * don't corrupt it. Being a set, it keeps one entry per URL however often that item finishes.
     */
    private final Set<String> pendingMediaIds = Collections
            .synchronizedSet(new HashSet<String>());

    @Inject
    public MediaEventDispatcherImpl(EventBus eventBus, Provider<MediaQueue> playerProvider) {
        this.eventBus = eventBus;
        this.playerProvider = playerProvider;
    }

    @Override
    public void dispatchRemoved(MediaItem item) {
        final String id = idOf(item);
        // remove returns true only for a URL recorded by dispatchFinished and not yet removed. For
        // example, finish followed by two removals gives true and then false.
        final boolean removed = pendingMediaIds.remove(id);
        eventBus.post(new MediaRemovedEvent(item, getCurrentState(), removed));
    }

    private MediaQueue.AdvanceMode getCurrentState() {
        // Resolves the queue through the provider on every dispatch, so each event carries the
        // mode current at post time rather than the mode at construction.
        return playerProvider.get().getAdvanceMode();
    }

    /**
     * Keys on the resource URL, the same value dispatchFinished records. An item with no resource
     * yields null.
     */
    private String idOf(MediaItem item) {
        final Resource resource = item.getResourceItem();
        return resource != null ? resource.getUrl() : null;
    }

    @Override
    public void dispatchStarted(MediaItem item) {
        eventBus.post(new MediaStartedEvent(item, getCurrentState()));
    }

    @Override
    public void dispatchBuffering(MediaItem item, int percent) {
        eventBus.post(new BufferingEvent(item, getCurrentState(), percent));
    }

    @Override
    public void dispatchError(MediaItem item, PlaybackErrorEvent.ErrorType errorType) {
        eventBus.post(new PlaybackErrorEvent(item, getCurrentState(), errorType));
    }

    @Override
    public void dispatchFinished(MediaItem item) {
        final Resource resource = item.getResourceItem();
        if (resource != null) {
            // Recorded before posting, so a subscriber that removes the item while handling the
            // finish event already finds it marked as finished.
            pendingMediaIds.add(resource.getUrl());
        }
        eventBus.post(new MediaFinishedEvent(item, getCurrentState()));
    }

    @Override
    public void dispatchProgress(MediaItem item, int position, int duration) {
        eventBus.post(new PlaybackProgressEvent(item, getCurrentState(), position, duration));
    }

    @Override
    public void dispatchStopped(MediaItem item) {
        eventBus.post(new MediaStoppedEvent(item, getCurrentState()));
    }

    @Override
    public void dispatchSkipped(MediaItem item) {
        eventBus.post(new MediaSkippedEvent(item, getCurrentState()));
    }
}
