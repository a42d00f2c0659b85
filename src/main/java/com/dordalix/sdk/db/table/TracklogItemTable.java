/*
 * Declares the tracklog_item table's columns and types for TableDefinition. PROJECTION aliases
 * COLUMNS.
 */
package com.dordalix.sdk.db.table;

/**
 * The "tracklog_item" table: the notes recorded along a diary entry's track, in "idx" order.
 */
public class TracklogItemTable extends TableDefinition {
    public static final String[] COLUMNS = {
            "_id", "feed_item", "idx", "lat", "lon", "creation_time", "comment", "voice_ref",
            "video_ref", "duration", "image_refs", "file_lat", "file_lon", "flags", "poi"
    };

    public static final String[] PROJECTION = COLUMNS;

    /**
     * Index-aligned with COLUMNS. flags defaults to 0, and image_refs is stored as TEXT.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "INTEGER", "INTEGER", "REAL", "REAL", "INTEGER", "TEXT", "TEXT",
            "TEXT", "INTEGER", "TEXT", "REAL", "REAL", "INTEGER DEFAULT 0", "INTEGER"
    };

    public TracklogItemTable() {
        super("tracklog_item", COLUMNS, TYPES);
    }
}
