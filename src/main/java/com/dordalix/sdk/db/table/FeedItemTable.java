/*
 * Declares the feed_item table's 20 columns and types for TableDefinition, and exposes the same
 * array as PROJECTION and columns.
 */
package com.dordalix.sdk.db.table;

/**
 * The "feed_item" table: the travel diary entries. Type, owner type and visibility hold enum
 * ordinals; "flags" is 0 for the active entry.
 */
public class FeedItemTable extends TableDefinition {
    public static final String[] COLUMNS = {
            "_id", "uuid", "type", "comment", "creation_time", "fb_id", "image_list", "lat", "lon",
            "owner_id", "owner_name", "owner_type", "visibility", "city", "tour", "poi",
            "imei_hash", "ratable", "upload_time", "flags"
    };

    /**
     * PROJECTION and columns alias COLUMNS rather than copying it.
     */
    public static final String[] PROJECTION = COLUMNS;

    public static final String[] columns = COLUMNS;

    /**
     * Index-aligned with COLUMNS. owner_id and imei_hash are TEXT, and only flags has a default,
     * so a new row is active unless it sets flags.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "TEXT", "INTEGER", "TEXT", "INTEGER", "TEXT", "TEXT", "REAL", "REAL",
            "TEXT", "TEXT", "INTEGER", "INTEGER", "INTEGER", "INTEGER", "INTEGER",
            "TEXT", "INTEGER", "INTEGER", "INTEGER DEFAULT 0"
    };

    public FeedItemTable() {
        super("feed_item", COLUMNS, TYPES);
    }
}
