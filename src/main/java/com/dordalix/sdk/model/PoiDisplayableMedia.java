/*
 * Presents a PoiRecord as DisplayableMedia, forwarding title, description and URI to the wrapped
 * record, which the superclass holds as item. Images are resolved as FACTORY resources once, at
 * construction, and kept.
 */
package com.dordalix.sdk.model;

import android.net.Uri;

import com.dordalix.sdk.media.ForwardingMediaItem;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;

import java.util.List;

public class PoiDisplayableMedia extends ForwardingMediaItem<PoiRecord> implements DisplayableMedia {

    private final List<Resource> resources;

    public PoiDisplayableMedia(PoiRecord poiItem, ResourceFactory resourceManager) {
        super(poiItem);
        resources = resourceManager.getResources(Resource.ResourceType.FACTORY, poiItem.getImages());
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public String getSubtitle() {
        return item.getDesc();
    }

    @Override
    public List<Resource> getResources() {
        return resources;
    }

    @Override
    public Uri getUri() {
        return item.getUri();
    }

    /**
     * Equality and hashCode both defer to the wrapped record, keeping them consistent with each
     * other.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof PoiDisplayableMedia) && item.equals(((PoiDisplayableMedia) o).item);
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }

    @Override
    public boolean isFeatured() {
        return false;
    }

    @Override
    public float getRating() {
        return 0F;
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

    /**
     * Returns 0, like the sort order; no icon resource is given for these items.
     */
    @Override
    public int getIconResId() {
        return 0;
    }

}
