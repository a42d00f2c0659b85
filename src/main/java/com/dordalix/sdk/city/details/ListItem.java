/*
 * Binds a named list row with a remote photo to an Android view and gives rows their identity
 * through getId. bind sets the name text, then replaces the photo with a new RemoteImageDrawable
 * and asks the ImageProvider to load the URL into it. The image step runs only when the view does
 * not already hold a FadeInDrawable keyed by that same URL. equals and hashCode both call getId,
 * so a subclass must return a non-null id.
 */
package com.dordalix.sdk.city.details;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.download.FadeInDrawable;
import com.dordalix.sdk.download.RemoteImageDrawable;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.text.DistanceFormat;

public abstract class ListItem implements Comparable<ListItem> {

    public ListItem() {
        super();
    }

    public abstract Long getId();

    public abstract String getName();

    public abstract String getImageUrl();

    public abstract Uri getImageUri();

    public void bind(View view, ImageProvider imageProvider, DistanceFormat df) {
        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(getName());
        ImageView photo = (ImageView) view.findViewById(R.id.photo);
        String newImageUrl = getImageUrl();
        // If the view already shows an image keyed by this URL, nothing is replaced and no new
        // load starts.
        if (!isImageCurrent(newImageUrl, photo.getDrawable())) {
            RemoteImageDrawable img = new RemoteImageDrawable(
                    view.getContext(), newImageUrl);
            photo.setImageDrawable(img);
            imageProvider.loadImage(getImageUrl(), img);
        }
    }

    private boolean isImageCurrent(String newImageUrl, Drawable drawable) {
        return drawable instanceof FadeInDrawable
                && ((FadeInDrawable) drawable).getKey().equals(newImageUrl);
    }

    @Override
    public boolean equals(Object o) {
        return sameIdAs(o, ListItem.class);
    }

    /**
     * Subclasses pass their own class here to narrow equality, so o must be an instance of that
     * class and carry an equal id.
     */
    protected boolean sameIdAs(Object o, Class<? extends ListItem> clazz) {
        return clazz.isInstance(o)
                && getId().equals(clazz.cast(o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
