/*
 * Loads the tag table into lookup maps keyed by name or by row id, and inserts new tags. Both
 * readers run the same unfiltered query and close the cursor in a finally block.
 */
package com.dordalix.sdk.bundle.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.tour.model.TourStore;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Default {@link TagDao} implementation.
 */
public class DaoTagImpl extends DatabaseRepository implements TagDao {
    /**
     * The projection order fixes column 0 as the row id and column 1 as the tag name.
     */
    public static final String[] TAG_COLUMNS = {"_id", "tagName"};

    @Inject
    DaoTagImpl(DatabaseProvider dbProvider, TourStore tourStore) {
        super(dbProvider);
    }

    @Override
    public Map<String, Long> getTagIdsByName() {
        Cursor cursor = queryWithOrder("tag", TAG_COLUMNS, null, null, null);
        try {
            // A capacity of count+1 with load factor 1 holds every row without rehashing. If two
            // rows share a name, the later row's id wins.
            Map<String, Long> result = new HashMap<String, Long>(cursor.getCount() + 1, 1);
            while (cursor.moveToNext()) {
                result.put(cursor.getString(1), cursor.getLong(0));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Map<Long, String> getTagNamesById() {
        Cursor cursor = queryWithOrder("tag", TAG_COLUMNS, null, null, null);
        try {
            Map<Long, String> result = new HashMap<Long, String>(cursor.getCount() + 1, 1);
            while (cursor.moveToNext()) {
                result.put(cursor.getLong(0), cursor.getString(1));
            }
            return result;
        } finally {
            cursor.close();
        }
    }


    @Override
    public long addTag(String tagName) {
        ContentValues tag = new ContentValues(1);
        tag.put("tagName", tagName);
        // Returns whatever insert reports for the new tag row.
        return insert("tag", tag);
    }
}
