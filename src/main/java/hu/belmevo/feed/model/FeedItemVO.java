/*
 * Flattens a FeedItem into plain fields that can be serialized. Enum values become their constant
 * names, and each note passed to add becomes one TracklogItemVO, appended in the order of the
 * calls. The no-argument constructor leaves every field at its default and the tracklog empty.
 */
package hu.belmevo.feed.model;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.util.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Serializable form of a feed item as it is shared: the item's own fields and the tracklog notes
 * added to it.
 */
public class FeedItemVO implements Marker {
    private String uuid;
    private String comment;
    private String type;
    private String visibility;
    private long creationTime;
    private double lat;
    private double lon;
    private String[] images;
    /**
     * The list is final and created with the object, so getTracklog never returns null.
     * getTracklog returns this same list, so a caller's changes to it change this object.
     */
    private final List<TracklogItemVO> tracklog = new ArrayList<>();

    public FeedItemVO() {
    }

    public FeedItemVO(FeedItem item) {
        uuid = item.getUuid();
        comment = item.getComment();
        // A null type or visibility stays null, which keeps name() from throwing. Otherwise the
        // enum constant's name() string is stored.
        type = item.getType() != null ? item.getType().name() : null;
        visibility = item.getVisibility() != null ? item.getVisibility().name() : null;
        creationTime = item.getCreationTime();
        lat = item.getLat();
        lon = item.getLon();
        // This assignment takes the array as the item returns it and makes no copy of its own.
        images = item.getImages();
    }

    public void add(Note note) {
        tracklog.add(new TracklogItemVO(note));
    }

    public String getUuid() {
        return uuid;
    }

    public String getComment() {
        return comment;
    }

    public String getType() {
        return type;
    }

    public String getVisibility() {
        return visibility;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String[] getImages() {
        return images;
    }

    public List<TracklogItemVO> getTracklog() {
        return tracklog;
    }
}
