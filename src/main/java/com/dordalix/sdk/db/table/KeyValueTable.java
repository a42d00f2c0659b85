/*
 * Declares the key_value table for TableDefinition.
 */
package com.dordalix.sdk.db.table;

/**
 * The "key_value" table: settings stored by key.
 */
public class KeyValueTable extends TableDefinition {
    public static final String[] COLUMNS = {"_id", "key", "value"};

    public static final String[] PROJECTION = COLUMNS;

    /**
     * key is UNIQUE, so each key can hold only one row.
     */
    private static final String[] TYPES = {"INTEGER PRIMARY KEY", "TEXT UNIQUE", "TEXT"};

    public KeyValueTable() {
        super("key_value", COLUMNS, TYPES);
    }
}
