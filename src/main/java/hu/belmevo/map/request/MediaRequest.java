/*
 * Request to play one or more media sources, tagged with the advance mode that caused it;
 * constructors without a mode use USER.
 */
package hu.belmevo.map.request;

import com.dordalix.sdk.media.MediaQueue;

import hu.belmevo.map.source.MediaSource;

import java.util.Collections;
import java.util.List;

public class MediaRequest {

    private final MediaQueue.AdvanceMode origin;
    private final List<? extends MediaSource> items;

    public MediaRequest(MediaSource item) {
        this(item, MediaQueue.AdvanceMode.USER);
    }

    public MediaRequest(MediaSource item, MediaQueue.AdvanceMode origin) {
        // A single source is wrapped in a one-element immutable list.
        this(Collections.singletonList(item), origin);
    }

    public MediaRequest(List<? extends MediaSource> items) {
        this(items, MediaQueue.AdvanceMode.USER);
    }

    public MediaRequest(List<? extends MediaSource> items, MediaQueue.AdvanceMode origin) {
        this.origin = origin;
        // The list is kept by reference, so later changes by the caller show through getItems.
        this.items = items;
    }

    public List<? extends MediaSource> getItems() {
        return items;
    }

    public MediaQueue.AdvanceMode getOrigin() {
        return origin;
    }
}
