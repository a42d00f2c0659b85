/*
 * Wraps the note added to the tracklog in a MediaItemHolder and hands it back typed as a Note.
 */
package hu.belmevo.feed.event;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.wrapper.MediaItemHolder;

/**
 * Posted when the user's note (text, photo, voice) has been added to the tracklog.
 */
public class TracklogAddResult extends MediaItemHolder {

    public TracklogAddResult(Note note) {
        super(note);
    }

    public Note getNote() {
        // item is inherited from MediaItemHolder, and the constructor filled it by passing the
        // note to super.
        return item;
    }
}
