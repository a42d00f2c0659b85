/*
 * Holds a table's name with parallel column and type arrays, and builds its CREATE TABLE
 * statement. apply, the SchemaStep entry point, only runs createTable. The column tables here are
 * subclasses that pass fixed arrays.
 */
package com.dordalix.sdk.db.table;

import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.schema.SchemaStep;

import java.util.Arrays;
import java.util.List;

/**
 * A table of the schema: its name and its columns with their SQL types, in the same order. The
 * last type may carry table constraints after a comma, e.g. "INTEGER, PRIMARY KEY (a,b)".
 */
public class TableDefinition implements SchemaStep {
    private final String name;
    private final String[] columns;
    private final String[] types;

    public TableDefinition(String name, String[] columns, String[] types) {
        this.name = name;
        // The arrays are kept as given and not copied, and columns() returns a fixed-size list
        // view of them.
        this.columns = columns;
        this.types = types;
    }

    public String name() {
        return name;
    }

    public List<String> columns() {
        return Arrays.asList(columns);
    }

    /**
     * Emits "CREATE TABLE name (a TYPE,b TYPE)".
     */
    public void createTable(SQLiteDatabase db) {
        // Example: name "tag", columns {_id, tagName}, types {INTEGER PRIMARY KEY, TEXT} gives
        // "CREATE TABLE tag (_id INTEGER PRIMARY KEY,tagName TEXT)".
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        sql.append(name);
        sql.append(" (");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(",");
            }
            // types must have at least as many entries as columns, or this throws
            // ArrayIndexOutOfBoundsException. Extra types are ignored.
            sql.append(columns[i]).append(" ").append(types[i]);
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    @Override
    public void apply(SQLiteDatabase db) {
        createTable(db);
    }
}
