/*
 * Adapts a VenuePoi into a DisplayableMedia by forwarding title, short description, rating and URI
 * to the item held by the superclass. HTTP image resources are built once, at construction.
 */
package hu.belmevo.model;

import android.net.Uri;

import com.dordalix.sdk.media.ForwardingMediaItem;
import com.dordalix.sdk.model.DisplayableMedia;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;

import hu.belmevo.poi.VenuePoi;

import java.util.List;

public class PoiMediaItem extends ForwardingMediaItem<VenuePoi>
        implements DisplayableMedia {

    private final List<Resource> resources;

    public PoiMediaItem(VenuePoi poi, ResourceFactory resourceFactory) {
        super(poi);
        // Resources come from the POI's image list at construction time and are not refreshed
        // later.
        resources = resourceFactory.getResources(Resource.ResourceType.HTTP, poi.getImages());
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public String getSubtitle() { return item.getShortDesc(); }

    @Override
    public List<Resource> getResources() {
        return resources;
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public boolean isFeatured() {
        // Sort order is the rating count, so a POI is featured once it has at least one rating.
        return getSortOrder() > 0;
    }

    @Override
    public float getRating() {
        return item.getRating();
    }

    @Override
    public int getSortOrder() {
        return item.getNumOfRatings();
    }

    @Override
    public Uri getUri() {
        return item.getUri();
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality and hash depend only on the wrapped item, so wrappers of equal POIs match
        // whatever their resources.
        return (obj instanceof PoiMediaItem) &&
                item.equals(((PoiMediaItem)obj).item);

    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }
}
