/*
 * Declares the venue table's 22 columns and types for TableDefinition.
 */
package com.dordalix.sdk.db.schema.venue;

import com.dordalix.sdk.db.table.TableDefinition;

/**
 * The "venue" table: Foursquare venues, keyed by "id", which is the city id and the venue id
 * joined by "_".
 */
public class VenueTable extends TableDefinition {
    public static final String[] COLUMNS = {
            "id", "city", "name", "category", "categories", "url", "canonical_url", "shortDesc",
            "lat", "lon", "address", "price", "rating", "numOfRatings", "photos", "hours", "contact",
            "tags", "attributes", "phrases", "complete", "download_time"
    };

    /**
     * Index-aligned with COLUMNS. The key is TEXT, because it joins two ids with "_". rating is
     * REAL while numOfRatings is INTEGER, and complete defaults to 0.
     */
    private static final String[] TYPES = {
            "TEXT PRIMARY KEY", "INTEGER", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT",
            "REAL", "REAL", "TEXT", "INTEGER", "REAL", "INTEGER", "TEXT", "TEXT", "TEXT",
            "TEXT", "TEXT", "TEXT", "INTEGER DEFAULT 0", "INTEGER"
    };

    public VenueTable() {
        super("venue", COLUMNS, TYPES);
    }
}
