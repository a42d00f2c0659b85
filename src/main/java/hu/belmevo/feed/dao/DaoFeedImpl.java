/*
 * Answers two questions about a feed item from the database. First, whether it counts as uploaded,
 * judged by its upload_time column and by whether any tracklog_item rows still reference it.
 * Second, which tracklog rows belong to it, returned as Note objects built with the injected
 * ResourceFactory.
 */
package hu.belmevo.feed.dao;

import android.database.Cursor;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.table.TracklogItemTable;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.util.CursorIterator;
import com.dordalix.sdk.util.ResultIterable;

import javax.inject.Inject;

public class DaoFeedImpl extends DatabaseRepository implements FeedDao {

    private final ResourceFactory resources;

    @Inject
    public DaoFeedImpl(DatabaseProvider databaseProvider, ResourceFactory resources) {
        super(databaseProvider);

        this.resources = resources;
    }

    @Override
    public boolean isUploaded(long feedItemId) {
        // Example: an upload_time of 5000 with no tracklog rows gives true. The same time with two
        // tracklog rows, or a null upload_time, gives false.
        long uploadTime = getUploadTime(feedItemId);
        boolean hasItems = hasTracklogItems(feedItemId);
        // An item counts as uploaded once it has an upload time and no tracklog rows; a missing or
        // null upload time counts as 0.
        return uploadTime > 0 && !hasItems;
    }

    private boolean hasTracklogItems(long feedItemId) {
        // Counts every tracklog_item row of the item whatever its flags, unlike
        // queryTracklogItems, which filters on flags.
        Cursor tracklogCursor = queryDistinct(false, "tracklog_item", null,
                "feed_item=" + feedItemId, null, null, null, null, null);

        boolean hasItems = tracklogCursor.getCount() > 0;
        tracklogCursor.close();
        return hasItems;
    }

    private long getUploadTime(long feedItemId) {
        Cursor cursor = queryDistinct(false, "feed_item", new String[]{"upload_time"}, "_id=" + feedItemId,
                null, null, null, null, null);

        // If no row matches, moveToFirst fails and the upload time counts as 0.
        long uploadTime = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
        cursor.close();

        return uploadTime;
    }

    @Override
    public ResultIterable<Note> queryTracklogItems(long feedItemId) {
        // feedItemId is a long, so concatenation yields a plain numeric literal. Only rows whose
        // flags value is above 1 are returned, in no given order.
        return new CursorIterator<Note>(readableDatabase().query("tracklog_item", TracklogItemTable.PROJECTION,
                "feed_item=" + feedItemId + " AND flags>1",
                null, null, null, null), Note.class) {

            @Override
            protected Note readRow(Cursor cursor) {
                // Each row goes through toNote, which builds a Note from the cursor's current row
                // and the resources held by the enclosing DaoFeedImpl.
                return toNote(cursor);
            }

            protected Note toNote(Cursor cursor) {
                return new Note.Builder(resources, cursor).build();
            }
        };
    }
}
