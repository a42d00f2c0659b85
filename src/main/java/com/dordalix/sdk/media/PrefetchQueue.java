package com.dordalix.sdk.media;

import com.dordalix.sdk.media.player.Player;

/**
 * Downloads media ahead of playback.
 */
public interface PrefetchQueue {

    /**
     * Add an item to the prefetch queue. Its download starts right away when there is room, otherwise it waits
     * in the queue.
     */
    void prefetch(MediaItem item);

    /**
     * Either return the pending player for this item, or take the item out of the waiting queue and construct one.
     */
    Player getPlayerFor(MediaItem item);
}
