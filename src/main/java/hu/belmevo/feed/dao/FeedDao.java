/*
 * Queries on feed items: whether one counts as uploaded, and the tracklog notes attached to it.
 */
package hu.belmevo.feed.dao;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.util.ResultIterable;

/**
 * Dao for synchronous database access.
 */
public interface FeedDao {

    boolean isUploaded(long id);

    ResultIterable<Note> queryTracklogItems(long feedItemId);
}
