/*
 * Contract for objects that supply a MediaItem.
 */
package hu.belmevo.map.source;

import com.dordalix.sdk.media.MediaItem;

public interface MediaSource {

    MediaItem getMediaItem();
}
