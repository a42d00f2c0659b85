/*
 * Persists analytics events as JSON rows in a local SQLite events table and signals over an event
 * bus when stored events should be archived. Inserts and deletes both adjust one synchronized
 * counter of pending rows, which starts at the table size. Ten pending rows, or an insert asking
 * for instant archiving, posts an archive request and then a batch flush. Reads use a handle that
 * initialize can replace, while writes always use the helper's writable database.
 */
package hu.belmevo.analytics.dao;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.db.BaseDao;
import com.dordalix.sdk.db.InClauseBuilder;
import com.dordalix.sdk.util.ConstructorCursorIterator;
import com.dordalix.sdk.util.ResultIterable;
import com.dordalix.sdk.SettingsStore;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.PGAEvent;
import hu.belmevo.analytics.batch.RawEvent;
import hu.belmevo.analytics.events.BatchFlushEvent;
import hu.belmevo.analytics.events.InstantArchiveEvent;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DaoEventImpl extends BaseDao implements EventDao {
    private final String logTag = DaoEventImpl.class.getCanonicalName();
    private final SettingsStore preferences;
    private final ObjectMapper mapper;
    private final EventBus eventBus;
    private final AtomicReference<SQLiteDatabase> database;
    private final EventDbHelper dbHelper;

    private final AtomicInteger pendingCount;

    @Inject
    public DaoEventImpl(Application application, ObjectMapper mapper, EventBus eventBus, SettingsStore preferences) {
        this.mapper = mapper;
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.dbHelper = new EventDbHelper(application);
        this.database = new AtomicReference<>(dbHelper.getReadableDatabase());
        // The counter starts from the current row count, so events left from an earlier run still
        // count toward the threshold.
        pendingCount = new AtomicInteger(count("events"));
    }

    @Override
    public void initialize(SQLiteDatabase database) {
        this.database.set(database);
    }

    @Override protected SQLiteDatabase readableDatabase() {
        return database.get();
    }

    @Override protected SQLiteDatabase writableDatabase() {
        return dbHelper.getWritableDatabase();
    }

    @Override
    public int deleteEvents(Long... eventIdsToDelete){
        // The where expression matches each given id in the _id column, and the count subtracted
        // is the number of rows actually removed, not the number of ids passed.
        String deleteExpression = InClauseBuilder.inClause("_id", eventIdsToDelete);
        int count = deleteWhere("events", deleteExpression, null);
        adjustCountAndFlush(-count, false);
        return count;
    }

    // Archiving is requested once 10 events are pending, or immediately on demand
    private synchronized void adjustCountAndFlush(int delta, boolean instant) {
        // With 9 pending, an insert makes 10 and posts. Nothing resets the counter here, so each
        // further insert while 10 or more remain also posts, until deletes bring it below 10.
        if (pendingCount.addAndGet(delta) >= 10 || instant) {
            postArchiveEvents();
        }
    }

    @Override
    public long insertEvent(PGAEvent event, int archivingDelay) {
        try {
            ContentValues values = new ContentValues();
            values.put("timestamp", System.currentTimeMillis());
            values.put("event", mapper.writeValueAsString(event));
            long rowId = insertIgnoringConflict("events", values);
            onEventInserted(archivingDelay, rowId);
            return rowId;
        } catch (JsonProcessingException e) {
            Log.e(logTag, "Failed to serialize PGAEvent", e);
            // On a serialization failure nothing is stored, the count is left alone and -1 is
            // returned.
            return -1;
        }
    }

    private void onEventInserted(int archivingDelay, long rowId) {
        // Mode 2 is the only value that requests instant archiving. The preference is written
        // before the row-id check, so it is set even when no row was added.
        final boolean instantArchiving = archivingDelay == 2;
        if (instantArchiving) {
            preferences.putString("key_instant_archiving", String.valueOf(true));
        }
        if (rowId >= 0) {
            adjustCountAndFlush(+1, instantArchiving);
        }
    }

    private void postArchiveEvents() {
        // Every call posts the archive request first and the batch flush second.
        eventBus.post(InstantArchiveEvent.INSTANCE);
        eventBus.post(BatchFlushEvent.INSTANCE);
    }


    @Override
    public ResultIterable<RawEvent> queryEvents(int count) {
        // Reads at most count rows sorted by the timestamp column, and the iterator builds a
        // RawEvent from each cursor row.
        Cursor cursor = queryDistinct(false, "events", null, null, null, null, null,
                "timestamp", String.valueOf(count));
        return new ConstructorCursorIterator<>(cursor, RawEvent.class);
    }
}
