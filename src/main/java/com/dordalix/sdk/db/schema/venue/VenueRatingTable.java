/*
 * Declares the tip table's columns and types for TableDefinition.
 */
package com.dordalix.sdk.db.schema.venue;

import com.dordalix.sdk.db.table.TableDefinition;

/**
 * The "tip" table: the users' tips on a venue. "venue" holds the venue's "id" key.
 */
public class VenueRatingTable extends TableDefinition {
    public static final String[] COLUMNS = {
            "id", "venue", "city", "text", "user", "photo", "creation_time", "download_time"
    };

    /**
     * id is a TEXT key, so tips are keyed by string ids, and inserting a repeated id is a
     * conflict.
     */
    private static final String[] TYPES = {
            "TEXT PRIMARY KEY", "TEXT", "INTEGER", "TEXT", "TEXT", "TEXT", "INTEGER", "INTEGER"
    };

    public VenueRatingTable() {
        super("tip", COLUMNS, TYPES);
    }
}
