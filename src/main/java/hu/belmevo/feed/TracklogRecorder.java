/*
 * Declares how notes reach the recorded trip and whether recording is running.
 */
package hu.belmevo.feed;

import com.dordalix.sdk.model2.Note;

/**
 * Records the user's trip into the active feed item: location points come from the bus, notes
 * from the user.
 */
public interface TracklogRecorder {

    void addNote(Note.Builder note);

    void updateNote(Note.Builder note);

    boolean isTracking();
}
