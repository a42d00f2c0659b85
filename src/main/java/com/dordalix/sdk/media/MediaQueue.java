package com.dordalix.sdk.media;

import com.dordalix.sdk.media.player.Player;

/**
 * Playback queue with a current position and previous/next navigation.
 */
public interface MediaQueue {

    /** Clear all queue items. */
    void clear();

    /**
     * Try to add an item to the queue.
     *
     * @return true if the item was added, false if it was rejected
     */
    boolean addItem(MediaItem item, AdvanceMode advanceMode);

    /**
     * Try to add an item to the queue and play it
     *
     * @return true if the item was added, false if it was rejected
     */
    boolean addItemAndPlay(MediaItem mediaItem, AdvanceMode advanceMode, boolean isAutoPlayOn);

    /**
     * Go back to the previous item.
     */
    void previous();

    /**
     * Does this queue have a previous item?
     */
    boolean hasPrevious();

    /**
     * Advance to the next item.
     */
    void next();

    /**
     * Does this queue have a next item?
     */
    boolean hasNext();

    /**
     * How many items are in this queue?
     */
    int size();

    /**
     * Get the current item, or null if none.
     */
    MediaItem current();

    /**
     * Gets the advance mode the queued items were added with.
     *
     * @return the advance mode
     */
    AdvanceMode getAdvanceMode();

    /**
     * Is this queue empty?
     */
    boolean isEmpty();

    /**
     * Remove the current item, if possible
     */
    void removeCurrent();

    /**
     * The player that plays the current item.
     */
    Player getPlayer();

    enum AdvanceMode {
        /**
         * Records how items were queued. LOCATION is the mode MediaQueueSync looks for.
         */
        AUTOMATIC, LOCATION, USER
    }
}
