/*
 * Supplies database handles, closes them, and takes the URIs passed to notifyChanged.
 */
package com.dordalix.sdk.db;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public interface DatabaseProvider {

    void close();

    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();

    void notifyChanged(Uri... uris);

}
