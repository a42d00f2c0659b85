/*
 * Opens a separate files database at version 2 whose schema is what FileProjection applies; an
 * upgrade from version 1 drops the file table and rebuilds it, discarding its rows, while any
 * other old version changes nothing.
 */
package com.dordalix.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.projection.FileProjection;

public class FilesDatabaseHelper extends AbstractDatabaseHelper {

    public FilesDatabaseHelper(Context context) {
        super(context, "belmevo.files.db", null, 2);
    }

    @Override
    protected void createSchema(SQLiteDatabase db) {
        createFilesSchema(db);
    }

    @Override
    protected void upgradeSchema(SQLiteDatabase db, int oldVersion) {
        if (oldVersion == 1) {
            upgradeFromV1(db);
        }
    }

    private void upgradeFromV1(SQLiteDatabase db) {
        dropTable(db, "file");
        createFilesSchema(db);
    }


    private void createFilesSchema(SQLiteDatabase db) {
        new FileProjection().apply(db);
    }
}
