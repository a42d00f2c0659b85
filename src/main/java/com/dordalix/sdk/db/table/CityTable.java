/*
 * Declares the city table's 15 columns and types for TableDefinition.
 */
package com.dordalix.sdk.db.table;

/**
 * The "city" table: one row per city of the store, with its POI display level in "status".
 */
public class CityTable extends TableDefinition {
    public static final String[] COLUMNS = {
            "_id", "name", "lat", "lon", "radius", "html", "htmlDetails", "externalShopUrl",
            "viatorUrl", "languages", "attractions", "status", "mapId", "roamingBundle",
            "shouldBeImportedFromStore"
    };

    /**
     * Index-aligned with COLUMNS. radius defaults to 30000, and status is NOT NULL with default 0,
     * so an insert that omits it still gets 0.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "TEXT", "REAL", "REAL", "INTEGER DEFAULT 30000",
            "INTEGER DEFAULT 0", "INTEGER DEFAULT 0", "TEXT",
            "TEXT", "TEXT", "TEXT", "INTEGER NOT NULL DEFAULT 0", "TEXT", "TEXT",
            "INTEGER DEFAULT 0"
    };

    public CityTable() {
        super("city", COLUMNS, TYPES);
    }
}
