/*
 * Base SQLiteOpenHelper that runs schema creation and upgrades inside transactions and gives
 * subclasses helpers for DDL and id-based row access. onCreate and onUpgrade each hand the
 * subclass's createSchema or upgradeSchema to runInTransaction, so an exception from any statement
 * rolls that whole step back. The protected helpers build raw SQL by concatenation, so table,
 * column and index names go into the statement text exactly as given. The static queryById,
 * getStringById and updateById select rows by the BaseColumns _ID column.
 */
package com.dordalix.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.Arrays;
import java.util.Collection;

public abstract class AbstractDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Builds the full schema of a new database; it is called only from onCreate, inside a
     * transaction.
     */
    protected abstract void createSchema(SQLiteDatabase db);

    /**
     * Brings a database at oldVersion up to the current version; onUpgrade calls it inside one
     * transaction, so a failure leaves the old schema in place.
     */
    protected abstract void upgradeSchema(SQLiteDatabase db, int oldVersion);

    protected void createIndex(SQLiteDatabase db, String indexName, String tableName,
            String... columns) {
        Log.d(TAG, "Creating index " + indexName);
        StringBuilder sql = new StringBuilder("CREATE INDEX IF NOT EXISTS ");
        sql.append(indexName);
        sql.append(" ON ");
        sql.append(tableName);
        sql.append(" (");
        // columns must hold at least one name, because the first is read without a check; the rest
        // follow comma-separated, e.g. ("idx", "poi", "lat", "lon") gives CREATE INDEX IF NOT
        // EXISTS idx ON poi (lat,lon).
        sql.append(columns[0]);
        for (int i = 1; i < columns.length; i++) {
            sql.append(",").append(columns[i]);
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    protected void dropIndex(SQLiteDatabase db, String indexName) {
        Log.d(TAG, "Dropping index " + indexName);
        db.execSQL("DROP INDEX IF EXISTS " + indexName);
    }

    protected void dropIndexes(SQLiteDatabase db, String... indexNames) {
        for (String indexName : indexNames) {
            dropIndex(db, indexName);
        }
    }

    public static String getStringById(SQLiteDatabase database, String table, long id,
            String[] columns) {
        Cursor c = queryById(database, table, id, columns);
        try {
            // Only the first column of the first row is read, so the wanted column must come first
            // in columns; no matching row or a NULL value gives null.
            if (c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
            return null;
        } finally {
            c.close();
        }
    }

    protected void addColumn(SQLiteDatabase db, String table, String column, String type) {
        // SQLite rejects adding a column that already exists, so a step that may meet an existing
        // column goes through addColumnIfMissing instead.
        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + type + ";");
    }

    protected void addColumnIfMissing(SQLiteDatabase db, String table, String column,
            String definition) {
        if (!hasColumn(db, table, column)) {
            addColumn(db, table, column, definition);
        }
    }

    private boolean hasColumn(SQLiteDatabase db, String table, String column) {
        return getColumnNames(db, table).contains(column);
    }

    private Collection<String> getColumnNames(SQLiteDatabase db, String table) {
        // limit 1 keeps the query small; the column names come from the result's shape and are
        // available even when the table has no rows.
        Cursor c = db.rawQuery("select * from " + table + " limit 1", null);
        try {
            return Arrays.asList(c.getColumnNames());
        } finally {
            c.close();
        }
    }

    protected void dropTable(SQLiteDatabase db, String table) {
        db.execSQL("DROP TABLE IF EXISTS " + table + ";");
    }

    protected static final String TAG = AbstractDatabaseHelper.class.getCanonicalName();

    public static int updateById(SQLiteDatabase database, String table, ContentValues values,
            long id) {
        // The id is a long, so the clause is a plain number such as _id=42 with no bound
        // arguments; the result is the number of rows changed.
        return database.update(table, values, BaseColumns._ID + "=" + id, null);
    }

    public static Cursor queryById(SQLiteDatabase database, String table, long id,
            String[] columns) {
        return database.query(table, columns, BaseColumns._ID + "=" + id, null, null, null, null);
    }

    public AbstractDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version);
    }

    public AbstractDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "Upgrading from v" + oldVersion + " to v" + newVersion);
        runInTransaction(db, new Runnable() {
            @Override
            public void run() {
                upgradeSchema(db, oldVersion);
            }
        });
    }

    protected void deleteKeyValues(SQLiteDatabase db, String... keys) {
        // The clause becomes key IN (?,?,...) with one placeholder per key, and the keys
        // themselves are bound as the arguments; with no keys the built clause is an empty string.
        db.delete("key_value", InClauseBuilder.placeholderInClause(keys.length,
                "key"), keys);
    }

    protected void runInTransaction(SQLiteDatabase db, Runnable runnable) {
        db.beginTransaction();
        try {
            runnable.run();
            // setTransactionSuccessful is reached only when run returns normally; endTransaction
            // then commits, and otherwise it rolls back everything the runnable did.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        runInTransaction(db, new Runnable() {
            @Override
            public void run() {
                createSchema(db);
            }
        });
    }

}
