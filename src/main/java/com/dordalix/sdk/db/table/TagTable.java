/*
 * Declares the tag table for TableDefinition. Nothing at the table level makes tagName unique.
 */
package com.dordalix.sdk.db.table;

/**
 * The "tag" table: the tag names of bundles.
 */
public class TagTable extends TableDefinition {
    public static final String[] COLUMNS = {"_id", "tagName"};

    private static final String[] TYPES = {"INTEGER PRIMARY KEY", "TEXT"};

    public TagTable() {
        super("tag", COLUMNS, TYPES);
    }
}
