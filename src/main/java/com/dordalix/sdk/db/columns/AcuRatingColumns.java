/*
 * Declares the acu_rating table's column names and SQL types as parallel arrays, which
 * TableDefinition turns into a CREATE TABLE statement.
 */
package com.dordalix.sdk.db.columns;

import com.dordalix.sdk.db.table.TableDefinition;

/**
 * The "acu_rating" table: one rating summary per ratable, keyed by "ratableId", the first column.
 */
public class AcuRatingColumns extends TableDefinition {
    public static final String[] COLUMNS = {
            "ratableId", "rating", "numOfRatings", "numOfComments", "timeCommentsUpdated"
    };

    /**
     * Matches COLUMNS index by index. Both counts default to 0, while rating and
     * timeCommentsUpdated stay null until they are set.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "REAL", "INTEGER DEFAULT 0", "INTEGER DEFAULT 0", "INTEGER"
    };

    public AcuRatingColumns() {
        super("acu_rating", COLUMNS, TYPES);
    }
}
