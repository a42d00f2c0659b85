/*
 * Declares the events table and creates it through create, which is the same as apply.
 */
package com.dordalix.sdk.db.schema;

import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.table.TableDefinition;

/**
 * The "events" table of the analytics database: serialized events waiting for upload, oldest
 * first by "timestamp".
 */
public class EventsSchema extends TableDefinition {
    public static final String[] COLUMNS = {"_id", "timestamp", "event"};

    /**
     * AUTOINCREMENT keeps deleted ids from being reused, so _id only grows with each insert.
     */
    private static final String[] TYPES = {"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER", "TEXT"};

    public EventsSchema() {
        super("events", COLUMNS, TYPES);
    }

    public void create(SQLiteDatabase db) {
        apply(db);
    }
}
