/*
 * Wraps the note created for a location point in the SDK's MediaItemHolder and adds no members of
 * its own.
 */
package hu.belmevo.feed.event;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.wrapper.MediaItemHolder;

/**
 * Posted when a location point has been added to the tracklog.
 */
public class TracklogAddAtLocationResult extends MediaItemHolder {

    public TracklogAddAtLocationResult(Note note) {
        super(note);
    }
}
