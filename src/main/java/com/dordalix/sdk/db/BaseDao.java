package com.dordalix.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.db.filter.ConditionWrapper;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.util.CursorConstructor;
import com.dordalix.sdk.util.ValueCursorIterator;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract class that simplifies writing data access objects
 */
public abstract class BaseDao {
  /**
   * Shared zero-length array that subclasses can return instead of allocating a new one.
   */
  protected static final Long[] EMPTY_LONG_ARRAY = {};

  protected abstract SQLiteDatabase writableDatabase();

  protected abstract SQLiteDatabase readableDatabase();

  /**
   * Updates the rows of the table that match the where clause.
   */
  protected int updateWhere(String table, ContentValues values, String whereClause,
                        String[] whereArgs) {
    SQLiteDatabase db = writableDatabase();
    return db.update(table, values, whereClause, whereArgs);
  }

  /**
   * Queries for long values.
   */
  protected Long[] queryIds(String table, String[] columns, String selection,
                            String[] selectionArgs) {
    // Duplicate values are removed before being collected into the array.
    Cursor cursor = queryDistinct(true, table, columns, selection, selectionArgs, null,
            null, null, null);
    return new ValueCursorIterator<Long>(cursor, Long.class).toArray();
  }

  /**
   * @param distinct           A value of true specifies that all returned rows should be unique.
   * @param table              The name of the table to use.
   * @param columns            A list of which columns to return. Passing null will return all
   *                           columns, which is discouraged to prevent reading data from storage
   *                           that isn't going to be used.
   * @param selection          A filter declaring which rows to return, formatted as an SQL WHERE
   *                           clause (excluding the WHERE itself). Passing null will return all
   *                           rows for the given table.
   * @param selectionArgs      You may include ?s in selection, which will be replaced by the values
   *                           from selectionArgs, in order that they appear in the selection. The
   *                           values will be bound as Strings.
   * @param groupBy            A filter declaring how to group rows, formatted as an SQL GROUP BY
   *                           clause (excluding the GROUP BY itself). Passing null will cause the
   *                           rows to not be grouped.
   * @param having             A filter declare which row groups to include in the cursor, if row
   *                           grouping is being used, formatted as an SQL HAVING clause (excluding
   *                           the HAVING itself). Passing null will cause all row groups to be
   *                           included, and is required when row grouping is not being used.
   * @param orderBy            How to order the rows, formatted as an SQL ORDER BY clause (excluding
   *                           the ORDER BY itself). Passing null will use the default sort order,
   *                           which may be unordered.
   * @param limit              Limits the number of returned rows, formatted as an SQL LIMIT clause
   *                           (excluding the LIMIT itself). Passing null means no limit.
   * @return A Cursor object, which is positioned before the first entry. Note that Cursors are not
   * synchronized, see the documentation for more details.
   */
  protected Cursor queryDistinct(boolean distinct, String table, String[] columns,
                                 String selection,
                                 String[] selectionArgs, String groupBy, String having,
                                 String orderBy,
                                 String limit) {
    SQLiteDatabase db = readableDatabase();
    return db.query(distinct, table, columns, selection,
            selectionArgs, groupBy, having, orderBy, limit);
  }

  /**
   * Queries the table with the given selection and sort order.
   */
  protected Cursor queryWithOrder(String table, String[] columns, String where, String[] args,
                                  String order) {
    SQLiteDatabase db = readableDatabase();
    return db.query(table, columns, where, args, null, null, order);
  }

  protected Cursor queryWhereSelection(String table, String[] columns, Condition selection,
                                       String having) {
    return querySelection(table, columns, SqlConditions.wrap(selection).setHaving(having));
  }

  /**
   * Queries the table using a selection object.
   *
   * @param table     name of the table.
   * @param columns   projection.
   * @param selection A Condition object.
   * @return a new Cursor over the table.
   */
  protected Cursor querySelection(String table, String[] columns, Condition selection) {
    String orderBy = null;
    String groupBy = null;
    String having = null;
    String limit = null;

    if (selection instanceof ConditionWrapper) {
      ConditionWrapper wrapper = (ConditionWrapper) selection;
      // The wrapper's alias is used as the GROUP BY clause.
      groupBy = wrapper.getAlias();
      orderBy = wrapper.getOrderBy();
      having = wrapper.getHaving();
      limit = wrapper.getLimit();
    }
    // Argument order goes to SQLiteDatabase.query(table, columns, selection, args, groupBy,
    // having, orderBy, limit), so orderBy is passed in the having slot and having in the orderBy
    // slot.
    return readableDatabase().query(
            table,
            columns,
            selectionClause(selection),
            selectionArgs(selection),
            groupBy,
            orderBy,
            having,
            limit);
  }

  protected String[] queryStrings(String table, String column, String where, String[] object) {
    Cursor cursor = queryWithOrder(table, new String[]{column}, where, object, null);
    return new ValueCursorIterator<String>(cursor, String.class).toArray();
  }

  /**
   * Performs {@link BelmeVoDatabaseHelper#updateById(SQLiteDatabase, String, ContentValues, long)}
   * with writable connection.
   */
  protected int updateById(String tableName, ContentValues values, long id) {
    return BelmeVoDatabaseHelper.updateById(writableDatabase(), tableName, values, id);
  }

  /**
   * Deletes rows using where clause.
   */
  protected int deleteWhere(String table, String where, String[] values) {
    SQLiteDatabase db = writableDatabase();
    return db.delete(table, where, values);
  }

  /**
   * Deletes rows using a selection object.
   *
   * @param table     name of a table.
   * @param selection a Condition object.
   * @return count of deleted rows.
   */
  protected int deleteSelection(String table, Condition selection) {
    return deleteWhere(table, selectionClause(selection), selectionArgs(selection));
  }

  /**
   * Inserts values to the table.
   *
   * @param table  name of the table.
   * @param values columns-values to insert.
   * @return new row id.
   */
  protected long insert(String table, ContentValues values) {
    SQLiteDatabase db = writableDatabase();
    return db.insertOrThrow(table, null, values);
  }

  /**
   * Returns -1 for a conflict and also for any exception, so callers cannot tell the two apart.
   */
  protected long insertIgnoringConflict(String table, ContentValues values) {
    try {
      SQLiteDatabase db = writableDatabase();

      return db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    } catch (Exception e) {
      return -1;
    }
  }

  /**
   * Get the row by PK and map it to an object
   */
  protected <T> T findById(String table, long id, Class<T> cls) {
    // Null columns select every column so that the whole row can be mapped to the object.
    Cursor cursor = queryById(table, null, id);
    try {
      return (cursor.moveToFirst()) ? mapCursor(cursor, cls) : null;
    } finally {
      cursor.close();
    }
  }

  /**
   * Selects entity of specified id with a subset of columns.
   * The cursor must be closed.
   *
   * @param columns null or column names.
   * @param id      a numeric PK.
   * @return a cursor.
   */
  protected Cursor queryById(String table, String[] columns, long id) {
    return queryByColumnId(table, columns, BaseColumns._ID, id);
  }

  /**
   * Queries entities whose column has the given numeric value.
   *
   * @param columns    null or column names.
   * @param columnName an id column name.
   * @param value      a number.
   * @return a cursor.
   */
  protected Cursor queryByColumnId(String table, String[] columns, String columnName, long value) {
    // The value is a long and is written straight into the clause, e.g. "_id=42".
    String where = columnName + "=" + value;
    return queryWithOrder(table, columns, where, null, null);
  }

  /**
   * Selects entities whose column has the given value, with a subset of columns.
   * The cursor must be closed.
   *
   * @param columns    null or column names.
   * @param columnName a column name.
   * @param value      the value bound to the column.
   * @return a cursor.
   */
  protected Cursor queryByColumnValue(String table, String[] columns, String columnName,
                                      String value) {
    String where = columnName + "=?";
    return queryWithOrder(table, columns, where, new String[]{value}, null);
  }

  protected <T> T mapCursor(Cursor cursor, Class<T> objectClass) {
    return new CursorConstructor<T>(objectClass).create(cursor);
  }

  /**
   * The cursor is handed to firstOf, which does not close it here.
   */
  protected <T> T findColumnById(String table, String column, long id, Class<T> returnClass) {
    Cursor cursor = queryById(table, new String[]{column}, id);
    return firstOf(cursor, returnClass);
  }

  protected <T> T firstOf(Cursor cursor, Class<T> returnClass) {
    ValueCursorIterator<T> iterator = new ValueCursorIterator<T>(cursor, returnClass);
    return (iterator.hasNext()) ? iterator.next() : null;
  }

  /**
   * Null condition means no arguments; otherwise arguments are collected in the same order as
   * their placeholders.
   */
  protected String[] selectionArgs(Condition selection) {
    if (selection == null) {
      return null;
    }
    List<String> args = new ArrayList<String>(10);
    selection.collectArgs(args);
    return args.toArray(new String[args.size()]);
  }

  protected String selectionClause(Condition selection) {
    if (selection == null) {
      return null;
    }
    StringBuilder builder = new StringBuilder();
    selection.appendTo(builder);
    return builder.toString();
  }

  protected void upsertById(String table, ContentValues values) {
    upsert(table, values, BaseColumns._ID);
  }

  /**
   * Inserts or updates specified fields of entity. The specified names must be columns of
   * ContentValues.
   */
  protected void upsert(String table, ContentValues values, String... unique) {
    SQLiteDatabase db = writableDatabase();
    db.beginTransaction();
    try {
      StringBuilder selection = new StringBuilder();
      // For keys "a","b" the selection is "a=? AND b=?" with their values as arguments.
      int n = unique.length;
      String[] args = new String[n];
      for (int i = 0; i < n; i++) {
        if (i > 0) {
          selection.append(" AND ");
        }
        String key = unique[i];
        selection.append(key).append("=?");
        args[i] = values.getAsString(key);
      }
      int updated = db.update(table, values, selection.toString(), args);
      if (updated == 0) {
        db.insertOrThrow(table, null, values);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates the table by the expressed condition.
   *
   * @param table     table name.
   * @param values    columns with new values.
   * @param condition expressed Condition.
   * @return count of affected rows.
   */
  protected int updateSelection(String table, ContentValues values, Condition condition) {
    return updateWhere(table, values, selectionClause(condition), selectionArgs(condition));
  }

  /**
   * Executes query and returns count of rows.
   *
   * @param table table name.
   * @return count of found rows of the table.
   */
  protected int count(String table) {
    Cursor cursor = null;
    try {
      // A null condition counts every row of the table.
      cursor = queryWhereSelection(table, null, null, null);
      return cursor.getCount();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
}
