package com.dordalix.sdk.model;

import com.dordalix.sdk.media.MediaItem;

/**
 * Factory that creates {@link DisplayableMedia} objects.
 */
public interface DisplayableMediaFactory {

    /**
     * Returns null for items it cannot represent.
     */
    public DisplayableMedia create(MediaItem item);

}
