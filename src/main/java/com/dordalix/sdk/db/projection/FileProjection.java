/*
 * Declares the file table's columns and types for TableDefinition.
 */
package com.dordalix.sdk.db.projection;

import com.dordalix.sdk.db.table.TableDefinition;

/**
 * The "file" table of the files database: a tag for each file uri.
 */
public class FileProjection extends TableDefinition {
    public static final String[] COLUMNS = {"_id", "file_uri", "file_tag"};

    /**
     * file_uri is UNIQUE, so inserting a second row for the same uri fails unless a conflict
     * strategy is given.
     */
    private static final String[] TYPES = {"INTEGER PRIMARY KEY", "TEXT UNIQUE", "TEXT"};

    public FileProjection() {
        super("file", COLUMNS, TYPES);
    }
}
