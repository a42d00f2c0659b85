/*
 * Presents a Note as DisplayableMedia by forwarding MediaItem calls to the wrapped note, which the
 * superclass holds as item. Thumbnails are resolved once at construction. The title is a fixed
 * string resource, the subtitle is the note's comment, and the icon depends on a note flag.
 * Featured, rating and sort order are constants.
 */
package com.dordalix.sdk.model;

import android.content.Context;
import android.net.Uri;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.media.ForwardingMediaItem;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;

import java.util.List;

public class ExperienceDisplayableMedia extends ForwardingMediaItem<Note> implements DisplayableMedia {

    private final Context context;
    private final List<Resource> resources;

    public ExperienceDisplayableMedia(Note note, Context context, ResourceFactory resourceManager) {
        super(note);
        this.context = context;
        // The resource list is computed here and kept, so later changes to the note's image refs
        // are not reflected.
        resources = resourceManager.getResources(Resource.ResourceType.FEED_THUMBNAIL, item.getImageRefs());
    }

    @Override
    public List<Resource> getResources() {
        return resources;
    }

    @Override
    public String getTitle() {
        return context.getResources().getString(R.string.experience);
    }

    @Override
    public String getSubtitle() {
        return item.getComment();
    }

    @Override
    public Uri getUri() {
        return item.getUri();
    }

    @Override
    public int getIconResId() {
        // Flag 4 on the note selects the audio bubble icon; otherwise the text bubble is used.
        return item.hasFlag(4) ? R.drawable.bubble_audio : R.drawable.bubble_text;
    }

    /**
     * Equality and hashCode both defer to the wrapped note, so two wrappers of equal notes are
     * equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof ExperienceDisplayableMedia) && item.equals(((ExperienceDisplayableMedia) o).item);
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
        return 0f;
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

}
