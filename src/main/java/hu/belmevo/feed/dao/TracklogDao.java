/*
 * Adds, updates and deletes tracklog entries for a feed item. Adds and updates report back through
 * a MediaItemHolder, and deletes through an int.
 */
package hu.belmevo.feed.dao;

import android.location.Location;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.wrapper.MediaItemHolder;

/**
 * Dao for synchronous database access.
 */
public interface TracklogDao {

    MediaItemHolder addTracklogItemAtLocation(long feedItemId, Location location, Long poiId);

    MediaItemHolder addTracklogItem(long feedItemId, Note.Builder b);

    MediaItemHolder updateTracklogItem(Note.Builder b);

    int deleteTracklogItem(long id);

}
