/*
 * Declares the rating table's columns and types for TableDefinition, with the key spanning two
 * columns.
 */
package com.dordalix.sdk.db.columns;

import com.dordalix.sdk.db.table.TableDefinition;

/**
 * The "rating" table: one rating per client and ratable; "pending" is non-zero until uploaded.
 */
public class RatingColumns extends TableDefinition {
    public static final String[] COLUMNS = {
            "clientId", "ratableId", "rating", "title", "comment", "nickname", "creationTime",
            "pending"
    };

    /**
     * The last entry also carries the composite key, so a client holds at most one row per
     * ratable, and inserting the same pair again is a conflict.
     */
    private static final String[] TYPES = {
            "TEXT", "INTEGER", "INTEGER", "TEXT", "TEXT", "TEXT", "INTEGER",
            "INTEGER DEFAULT 0, PRIMARY KEY (clientId,ratableId)"
    };

    public RatingColumns() {
        super("rating", COLUMNS, TYPES);
    }
}
