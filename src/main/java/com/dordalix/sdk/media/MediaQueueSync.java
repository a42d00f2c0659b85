package com.dordalix.sdk.media;

import com.dordalix.sdk.media.event.MediaIndexEvent;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects media items and pushes them to the media queue as a location driven queue.
 */
public class MediaQueueSync {
    /**
     * Items are collected here and only reach the queue on applyToQueue().
     */
    private final MediaQueueImpl queue;
    private boolean pendingReset = false;
    private final List<MediaItem> items = new LinkedList<>();
    /**
     * Weak, so the remembered selection never keeps an item alive. Once it is collected, the first
     * item is used.
     */
    private WeakReference<MediaItem> selectedItemRef;

    public MediaQueueSync(de.greenrobot.event.EventBus eventBus, MediaQueueImpl queue) {
        this.queue = queue;
        eventBus.register(this);
    }

    /**
     * Add an item to this queue sync if it's not already present.
     */
    public synchronized void addItemIfAbsent(MediaItem item) {
        // The reset is deferred, so the old items stay visible until the next add.
        if (pendingReset) {
            clearItems();
            pendingReset = false;
        }

        if (!items.contains(item)) {
            items.add(item);
        }
    }

    /**
     * Marks the collected items to be cleared when the next item is added.
     */
    public synchronized void requestReset() {
        this.pendingReset = true;
    }

    /**
     * Clear all items in this queue sync.
     */
    public synchronized void clearItems() {
        this.items.clear();
    }

    /**
     * Replaces the media queue with the collected items, starting at the last location selected item or the first one.
     */
    public synchronized void applyToQueue() {
        if (!items.isEmpty()) {
            MediaItem selectedItem = getSelectedItem();
            MediaItem queueSelection = selectedItem == null || !items.contains(selectedItem) ? items.get(0) : selectedItem;
            // The live list is handed over. replaceQueue copies it with addAll.
            queue.replaceQueue(items, MediaQueue.AdvanceMode.LOCATION, queueSelection);
        }
    }

    private MediaItem getSelectedItem() {
        MediaItem i = null;
        if (selectedItemRef != null) {
            i = selectedItemRef.get();
        }
        return i;
    }

    /**
     * Is this queue sync empty?
     */
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized void onEvent(MediaIndexEvent mediaIndexEvent) {
        MediaItem mediaItem = mediaIndexEvent.getMedia();
        // Only selections made from a location queue, among the collected items, are remembered.
        if (mediaItem != null &&
                mediaIndexEvent.getState() == MediaQueue.AdvanceMode.LOCATION &&
                items.contains(mediaItem)) {
            selectedItemRef = new WeakReference<>(mediaItem);
        }
    }
}
