package com.dordalix.sdk.model;

import android.net.Uri;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.resource.Resource;

import java.util.List;

/**
 * Interface for any object that can be viewed/displayed in the app
 */
public interface DisplayableMedia extends MediaItem {

    /**
     * Title shown for the item.
     */
    public String getTitle();

    public String getSubtitle();

    /**
     * @return a list of {@link Resource} instances representing the images associated with this media object.
     */
    public List<Resource> getResources();

    /**
     * true if this is a featured item. false otherwise.
     */
    public boolean isFeatured();

    /**
     * the rating for this object.
     */
    public float getRating();

    /**
     * sort order of the item
     */
    public int getSortOrder();

    /**
     * The resource id of the icon for displaying this media item in the UI.
     */
    public int getIconResId();

    /**
     * URI identifying the underlying item.
     */
    public Uri getUri();

}
