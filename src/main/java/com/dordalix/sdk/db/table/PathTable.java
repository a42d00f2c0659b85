/*
 * Declares the path table for TableDefinition. connectorNodeRef holds a node's integer id.
 */
package com.dordalix.sdk.db.table;

/**
 * The "path" table: the paths of a tour, joined at their connector node.
 */
public class PathTable extends TableDefinition {
    public static final String[] COLUMNS = {"_id", "tour", "connectorNodeRef"};

    private static final String[] TYPES = {"INTEGER PRIMARY KEY", "INTEGER", "INTEGER"};

    public PathTable() {
        super("path", COLUMNS, TYPES);
    }
}
