/*
 * Writes tracklog_item rows for a feed item. Each new row gets an index one above the highest idx
 * already stored for that feed item. It also gets flag 1 when it is the item's first row or lies
 * more than THRESHOLD_METERS from the previous row. addTracklogItemAtLocation does this lookup and
 * the insert in one transaction. Updates and deletes work directly on a row's _id.
 */
package hu.belmevo.feed.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.wrapper.DefaultMediaItemHolder;
import com.dordalix.sdk.wrapper.MediaItemHolder;
import com.dordalix.sdk.resource.ResourceFactory;

import hu.belmevo.feed.event.TracklogAddAtLocationResult;
import hu.belmevo.feed.event.TracklogAddResult;

import javax.inject.Inject;

public class DaoTracklogImpl extends DatabaseRepository implements TracklogDao {

    /**
     * Compared with GeoUtils.distance using strict greater-than, so a point exactly at the
     * threshold does not set the flag.
     */
    private final static int THRESHOLD_METERS = 250;
    private final ResourceFactory resources;

    @Inject
    public DaoTracklogImpl(DatabaseProvider databaseProvider, ResourceFactory resources) {
        super(databaseProvider);

        this.resources = resources;
    }

    @Override
    public MediaItemHolder addTracklogItemAtLocation(long feedItemId, Location location, Long poiId) {
        Note.Builder b = createTracklogItem(feedItemId, location.getLatitude(), location.getLongitude(), poiId);
        SQLiteDatabase db = databaseProvider.getReadableDatabase();
        db.beginTransaction();
        try {
            insertTracklogItem(db, b);
            db.setTransactionSuccessful();
            // The result is built before endTransaction commits, from the builder that
            // insertTracklogRow gave its row id.
            return new TracklogAddAtLocationResult(b.build());
        } finally {
            db.endTransaction();
        }
    }

    private void insertTracklogItem(SQLiteDatabase db, Note.Builder b) {
        // Index assignment must come before the insert, since toContentValues in insertTracklogRow
        // reads the index and flag set here.
        assignTracklogIndex(db, b);
        insertTracklogRow(db, b);
    }

    private void insertTracklogRow(SQLiteDatabase db, Note.Builder b) {
        // SQLiteDatabase.insert returns -1 instead of throwing when the insert fails, so in that
        // case the builder carries -1 as its row id.
        b.setRowId(db.insert("tracklog_item", null, b.toContentValues()));
    }

    private Note.Builder createTracklogItem(long feedItemId, double latitude, double longitude, Long poiId) {
        Note.Builder b = new Note.Builder(resources);
        b.setFeedItemRef(feedItemId);
        b.setLatitude(latitude);
        b.setLongitude(longitude);
        b.setPoiId(poiId);

        return b;
    }

    private void assignTracklogIndex(SQLiteDatabase db, Note.Builder b) {
        Cursor c = db.query("tracklog_item", new String[]{
                "lat", "lon", "idx"}, "feed_item="
                + b.getFeedItemRef(), null, null, null, "idx DESC", "1");
        try {
            if (c.moveToFirst()) {
                double lat1 = c.getDouble(0);
                double lon1 = c.getDouble(1);
                // Example: the last row has idx 4. A new point 300 away from it gets idx 5 and
                // flag 1; a point 100 away gets idx 5 with the flag left as it was.
                if (isDistantFromLast(b, lat1, lon1)) {
                    markNewSegment(b);
                }
                b.setIndex(c.getInt(2) + 1);
            } else {
                // With no earlier row the flag is set and setIndex is not called, so the index
                // stays at whatever the builder already held.
                markNewSegment(b);
            }
        } finally {
            c.close();
        }

    }

    private void markNewSegment(Note.Builder b) {
        // This only ever sets the flag and never clears it, so a builder that arrives with flag 1
        // already set keeps it.
        b.setFlag(1, true);
    }

    private boolean isDistantFromLast(Note.Builder b, double lat1, double lon1) {
        return GeoUtils.distance(lat1, lon1, b.getLatitude(), b.getLongitude()) > THRESHOLD_METERS;
    }

    @Override
    public MediaItemHolder addTracklogItem(long feedItemId, Note.Builder b) {
        // Unlike addTracklogItemAtLocation, this runs without its own transaction.
        b.setFeedItemRef(feedItemId);
        // The feed item id passed in replaces any reference the caller's builder had, and it is
        // set before the index lookup reads it.
        insertTracklogItem(databaseProvider.getReadableDatabase(), b);
        return new TracklogAddResult(b.build());
    }

    @Override
    public MediaItemHolder updateTracklogItem(Note.Builder b) {
        // All builder columns are written to the row matching getRowId. The count that update
        // returns is dropped, so an id with no row passes without notice.
        databaseProvider.getReadableDatabase().update("tracklog_item", b.toContentValues(), "_id=" + b.getRowId(), null);
        return new DefaultMediaItemHolder(b.build());
    }

    @Override
    public int deleteTracklogItem(long id) {
        // Returns deleteWhere's result for the single _id match.
        return deleteWhere("tracklog_item", "_id=" + id, null);
    }
}
