/*
 * Declares the poi table's 20 columns and types for TableDefinition. ALL aliases COLUMNS.
 */
package com.dordalix.sdk.db.table;

/**
 * The "poi" table. A POI starts out locked; importers and purchases clear "locked" for POIs of
 * free or owned tours.
 */
public class PoiTable extends TableDefinition {
    public static final String[] COLUMNS = {
            "_id", "city", "category", "title", "desc", "voiceRef", "lat", "lon", "radius",
            "roaming", "icon", "marker", "rank", "address", "images", "igpBtn", "igpUrl", "igpAudio",
            "visited", "locked"
    };

    public static final String[] ALL = COLUMNS;

    /**
     * Index-aligned with COLUMNS. radius defaults to 40 and roaming to 1. locked is NOT NULL with
     * default 1, so a POI inserted without it is locked.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "INTEGER", "TEXT", "TEXT", "TEXT", "TEXT", "REAL", "REAL",
            "INTEGER DEFAULT 40",
            "INTEGER DEFAULT 1", "TEXT", "TEXT", "INTEGER DEFAULT 0", "TEXT", "TEXT", "TEXT", "TEXT",
            "TEXT",
            "INTEGER DEFAULT 0", "INTEGER NOT NULL DEFAULT 1"
    };

    public PoiTable() {
        super("poi", COLUMNS, TYPES);
    }
}
