/*
 * Declares the node table's columns and types for TableDefinition.
 */
package com.dordalix.sdk.db.table;

/**
 * The "node" table: the points of a tour's paths, in "seq" order along each path.
 */
public class NodeTable extends TableDefinition {
    public static final String[] COLUMNS = {
            "_id", "tour", "path", "seq", "lat", "lon", "radius", "isStop", "groupId", "commands",
            "visited"
    };

    /**
     * Index-aligned with COLUMNS. isStop and visited default to 0, and commands is stored as TEXT.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "INTEGER", "INTEGER", "INTEGER", "REAL", "REAL", "INTEGER",
            "INTEGER DEFAULT 0", "INTEGER", "TEXT",
            "INTEGER DEFAULT 0"
    };

    public NodeTable() {
        super("node", COLUMNS, TYPES);
    }
}
