/*
 * Builds databases in the layouts of older versions, then lets DatabaseProxyImpl open them through
 * QueryHelper, which upgrades them, and reads rows back through provider queries. To get the
 * version 32 layout, the test creates the current schema and then strips what later steps add. For
 * versions before 15 it writes a small database by hand. The read helper flattens the rows into
 * one string so that each assertion shows the whole result.
 */
package com.dordalix.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens databases written by older app versions through the app's database proxy and reads them
 * back through the provider's queries.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void initUris() {
        // The provider's URIs, including the static poiUri and venueUri, are built from the
        // package name, and every test reads them.
        ProviderContract.initUris(app.getPackageName());
    }

    @Test
    public void upgradesVersion32KeepingContentAndUnlockingFreeAndOwnedPois() {
        // Opening the app's helper creates the current schema, which the steps below cut back to
        // version 32.
        SQLiteDatabase db = openCurrentSchema();
        // the layout of version 32: what the steps from 32 on add is not there yet
        db.execSQL("ALTER TABLE bundle DROP COLUMN explore_rank");
        db.execSQL("ALTER TABLE city DROP COLUMN shouldBeImportedFromStore");
        db.execSQL("ALTER TABLE city DROP COLUMN mapId");
        db.execSQL("ALTER TABLE city DROP COLUMN roamingBundle");
        db.execSQL("ALTER TABLE tour DROP COLUMN lang");
        db.execSQL("ALTER TABLE poi DROP COLUMN locked");
        // These tables are created by the later upgrade steps, so they must not exist yet.
        for (String table : new String[]{"acu_rating", "rating", "venue", "tip"}) {
            db.execSQL("DROP TABLE " + table);
        }
        insert(db, "city", "_id", 1L, "name", "Daytona Beach");
        insert(db, "bundle", "_id", 5L, "id", "b5", "city", 1L, "status", 100);
        // Tour 10 is free, tour 11 is paid and not owned, and tour 12 is paid and owned. Their
        // statuses are 300, 200 and 300.
        insert(db, "tour", "_id", 10L, "city", 1L, "priceInCents", 0, "ownership", 0, "status", 300);
        insert(db, "tour", "_id", 11L, "city", 1L, "priceInCents", 499, "ownership", 0, "status", 200);
        insert(db, "tour", "_id", 12L, "city", 1L, "priceInCents", 499, "ownership", 1, "status", 300);
        insert(db, "bundle_tour", "bundleId", 5L, "id", "b5", "tourId", 10L);
        insert(db, "bundle_tour", "bundleId", 5L, "id", "b5", "tourId", 11L);
        long[][] links = {{100, 10}, {101, 11}, {102, 12}};
        for (long[] link : links) {
            insert(db, "poi", "_id", link[0], "city", 1L, "title", "poi " + link[0]);
            insert(db, "tour_pois", "poiId", link[0], "tourId", link[1]);
        }
        // POI 103 belongs to no tour.
        insert(db, "poi", "_id", 103L, "city", 1L, "title", "poi 103");
        // Setting version 32 makes the next open run every upgrade step from 32 on.
        db.setVersion(32);
        // Closing releases the file, so the proxy opens it as a separate connection and runs the
        // upgrade.
        db.close();

        QueryHelper provider = openProvider();

        // POIs of the paid tour that is not owned stay locked
        assertEquals("100:0 101:1 102:0 103:0", read(provider, ProviderContract.poiUri, "_id", "locked"));
        // the bundle takes the lowest level of its tours, and keeps its row through the rebuild
        assertEquals("b5:200:0", read(provider, ProviderContract.buildBundleUri(5), "id", "status", "explore_rank"));
        // roamingBundle is added by the upgrade and has no value, so read prints "null".
        assertEquals("Daytona Beach:null", read(provider, ProviderContract.buildCityUri(1), "name", "roamingBundle"));
        // The venue table is recreated empty, so the read returns an empty string.
        assertEquals("", read(provider, ProviderContract.venueUri, "id"));
    }

    @Test
    public void recreatesSchemaOfVersionsBefore15() {
        // the app's start has made the current database; an install of version 14 had its own
        app.deleteDatabase("belmevo.db");
        // The database is written at the path and name that the app's own database uses, so the
        // proxy opens this file.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("belmevo.db"), null);
        db.execSQL("CREATE TABLE poi (_id INTEGER PRIMARY KEY, name TEXT)");
        insert(db, "poi", "_id", 1L, "name", "old");
        db.setVersion(14);
        db.close();

        // The poi table comes back with no rows, so the old table and its row "old" did not
        // survive reopening the database.
        assertEquals("", read(openProvider(), ProviderContract.poiUri, "_id", "locked"));
    }

    private SQLiteDatabase openCurrentSchema() {
        return new BelmeVoDatabaseHelper(app).getWritableDatabase();
    }

    private QueryHelper openProvider() {
        DatabaseProvider database = new DatabaseProxyImpl(app, Runnable::run);
        // Synchronous executor, as in the other database tests, so the upgrade has finished before
        // the first query returns.
        return new QueryHelper(database, SQLiteQueryBuilder::new, app.getContentResolver());
    }

    private static void insert(SQLiteDatabase db, String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        // insertOrThrow makes a bad column or a constraint failure stop the test at once, instead
        // of silently returning -1.
        db.insertOrThrow(table, null, values);
    }

    /** Rows ordered by the first column, values joined by ':' and rows by ' '. */
    private static String read(QueryHelper provider, Uri uri, String... columns) {
        StringBuilder rows = new StringBuilder();
        // The first column doubles as the sort order, so the rows come in a fixed order.
        try (Cursor cursor = provider.query(uri, columns, null, null, columns[0])) {
            while (cursor.moveToNext()) {
                if (rows.length() > 0) {
                    rows.append(' ');
                }
                for (int i = 0; i < columns.length; i++) {
                    // A null from getString is appended as "null" by StringBuilder. No rows at all
                    // give an empty string.
                    rows.append(i > 0 ? ":" : "").append(cursor.getString(i));
                }
            }
        }
        return rows.toString();
    }
}
