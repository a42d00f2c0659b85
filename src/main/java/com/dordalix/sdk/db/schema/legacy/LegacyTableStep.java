/*
 * A migration step that passes the old layout of the bundle table, which has no explore_rank, to
 * TableMigrator for the open database.
 */
package com.dordalix.sdk.db.schema.legacy;

import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.TableMigrator;
import com.dordalix.sdk.db.table.TableDefinition;

/**
 * Rebuilds the "bundle" table of a database older than version 33 in the layout of version 33,
 * keeping its rows, so that every column has the type and default of that layout. Version 34
 * adds "explore_rank" to it.
 */
public class LegacyTableStep {
    /**
     * The same 20 columns as BundleColumns without the trailing explore_rank. These describe the
     * old layout, so later columns do not belong here.
     */
    private static final String[] COLUMNS = {
            "_id", "id", "city", "name", "shortDesc", "longDesc", "images", "lang", "languages",
            "priceInCents", "purchaseItemId", "purchaseCode", "username", "validationUrl",
            "ownership", "status", "tour_count", "html", "recommended", "hidden"
    };

    /**
     * Index-aligned with COLUMNS. The numeric fields from priceInCents through hidden default to
     * 0, except the TEXT ones between them.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "TEXT", "INTEGER", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT",
            "INTEGER DEFAULT 0", "TEXT", "TEXT", "TEXT", "TEXT",
            "INTEGER DEFAULT 0", "INTEGER DEFAULT 0", "INTEGER DEFAULT 0", "INTEGER DEFAULT 0",
            "INTEGER DEFAULT 0", "INTEGER DEFAULT 0"
    };

    public void migrate(SQLiteDatabase db) {
        // Builds the definition inline instead of using BundleColumns, whose extra column belongs
        // to the later layout.
        new TableMigrator(db).migrate(new TableDefinition("bundle", COLUMNS, TYPES));
    }
}
