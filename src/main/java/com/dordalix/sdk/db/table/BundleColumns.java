/*
 * Declares the bundle table's current 21 columns and types for TableDefinition. projection aliases
 * the same array.
 */
package com.dordalix.sdk.db.table;

/**
 * The "bundle" table: the products of the store. "_id" is the row id, "id" the store's product
 * id, and "status" the download level of the bundle.
 */
public class BundleColumns extends TableDefinition {
    public static final String[] COLUMNS = {
            "_id", "id", "city", "name", "shortDesc", "longDesc", "images", "lang", "languages",
            "priceInCents", "purchaseItemId", "purchaseCode", "username", "validationUrl",
            "ownership", "status", "tour_count", "html", "recommended", "hidden", "explore_rank"
    };

    /**
     * Refers to the same array as COLUMNS, so an element written through it changes COLUMNS too.
     */
    public static final String[] projection = COLUMNS;

    /**
     * Index-aligned with COLUMNS, 21 entries each. The final INTEGER DEFAULT 0 belongs to
     * explore_rank, which the legacy layout lacks.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "TEXT", "INTEGER", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT",
            "INTEGER DEFAULT 0", "TEXT", "TEXT", "TEXT", "TEXT",
            "INTEGER DEFAULT 0", "INTEGER DEFAULT 0", "INTEGER DEFAULT 0", "INTEGER DEFAULT 0",
            "INTEGER DEFAULT 0", "INTEGER DEFAULT 0", "INTEGER DEFAULT 0"
    };

    public BundleColumns() {
        super("bundle", COLUMNS, TYPES);
    }
}
