package com.dordalix.sdk.media.player;

import com.dordalix.sdk.media.MediaItem;

/**
 * @exclude
 */
public interface PlayerFactory {
    /**
     * Each method returns a Player for one item.
     */
    Player createPlayer(MediaItem item);
    Player createStreamPlayer(MediaItem item);
    Player createFilePlayer(MediaItem item);
}
