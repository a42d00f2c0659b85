/*
 * Rebuilds a table with a new definition while keeping its rows. The old table is renamed to temp
 * and the new one is created. The rows are then copied across with a column list that can map
 * renamed columns back to their old names, and temp is dropped. All four steps run in one
 * transaction, so a failure in any of them rolls the table back. Column renames must be registered
 * with addColumnMapping before migrate is called.
 */
package com.dordalix.sdk.db;

import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.table.TableDefinition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Migrates data from a table to a new table created at runtime.
 */
public class TableMigrator {
  private final SQLiteDatabase database;
  /**
   * For each table, maps every new column name to the old column it is copied from.
   */
  private final Map<String, Map<String, String>> columnMappings;

  public TableMigrator(SQLiteDatabase database) {
    this.database = database;
    columnMappings = new HashMap<String, Map<String, String>>();
  }

  public void addColumnMapping(String tableName, String oldName, String newName) {
    Map<String, String> mapping = columnMappings.get(tableName);
    if (mapping == null) {
      mapping = new HashMap<String, String>();
      columnMappings.put(tableName, mapping);
    }
    // Keyed by the new name because mappedColumns walks the new table's columns; a second mapping
    // for the same new name replaces the first.
    mapping.put(newName, oldName);
  }

  public void migrate(TableDefinition newTable) {
    database.beginTransaction();
    try {
      String tableName = newTable.name();
      renameToTemp(tableName);
      newTable.createTable(database);
      // Example: after addColumnMapping("poi", "title", "name") and with new columns [_id, name],
      // this yields _id,title.
      String columns = mappedColumns(tableName, newTable.columns());
      copyIntoTable(tableName, columns);
      dropTempTable();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  private void dropTempTable() {
    database.execSQL("DROP TABLE temp;");
  }

  private void copyIntoTable(String tableName, String columns) {
    // The insert has no column list, so the SELECT list must follow the new table's column order,
    // which mappedColumns keeps; every name in it must exist in temp or the statement fails.
    database.execSQL("INSERT INTO " + tableName + " SELECT " + columns + " FROM temp;");
  }

  private void renameToTemp(String table) {
    // Requires that no table named temp already exists.
    database.execSQL("ALTER TABLE " + table + " RENAME TO temp;");
  }

  private String mappedColumns(String tableName, List<String> columns) {
    StringBuilder sb = new StringBuilder();
    Map<String, String> mapping = columnMappings.get(tableName);
    for (int i = 0; i < columns.size(); i++) {
      if (i > 0) {
        sb.append(',');
      }
      String column = columns.get(i);
      sb.append(mapColumn(mapping, column));
    }
    return sb.toString();
  }

  private String mapColumn(Map<String, String> mapping, String column) {
    String mapped = (mapping != null) ? mapping.get(column) : column;
    return (mapped != null) ? mapped : column;
  }
}
