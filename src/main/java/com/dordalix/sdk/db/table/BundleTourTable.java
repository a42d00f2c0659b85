/*
 * Declares the bundle_tour table for TableDefinition.
 */
package com.dordalix.sdk.db.table;

/**
 * The "bundle_tour" link table: "bundleId" is the bundle's row id, "id" its product id.
 */
public class BundleTourTable extends TableDefinition {
    public static final String[] COLUMNS = {"bundleId", "id", "tourId"};

    /**
     * The key spans bundleId and tourId, so id is not part of what makes a row unique.
     */
    private static final String[] TYPES = {
            "INTEGER", "TEXT", "INTEGER, PRIMARY KEY (bundleId,tourId)"
    };

    public BundleTourTable() {
        super("bundle_tour", COLUMNS, TYPES);
    }
}
