/*
 * Wraps a MediaItem and forwards each of its five getters to it, so a subclass can override only
 * the getters it changes.
 */
package com.dordalix.sdk.media;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.resource.Resource;

public class ForwardingMediaItem<M extends MediaItem> implements MediaItem {
    /**
     * Subclasses reach the wrapped item through this field; a null item fails on the first
     * forwarded call.
     */
    protected final M item;

    public ForwardingMediaItem(M item) {
        this.item = item;
    }

    @Override
    public Resource getResourceItem() {
        return this.item.getResourceItem();
    }

    @Override
    public Poi getPoiItem() {
        return this.item.getPoiItem();
    }

    @Override
    public boolean isAvailable() {
        return this.item.isAvailable();
    }

    @Override
    public boolean isDownloaded() {
        return this.item.isDownloaded();
    }

    @Override
    public Deal getIgpItem() {
        return this.item.getIgpItem();
    }
}
