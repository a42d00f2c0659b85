package com.dordalix.sdk.media.player;

import com.dordalix.sdk.media.MediaItem;

/**
 * @exclude
 */
public interface PlayerFactory {
    /**
     * Each method returns a MediaPlayer2 for one item.
     */
    MediaPlayer2 createPlayer(MediaItem item);
    MediaPlayer2 createStreamPlayer(MediaItem item);
    MediaPlayer2 createFilePlayer(MediaItem item);
}
