/*
 * Lets a component be handed an open SQLiteDatabase to use.
 */
package com.dordalix.sdk.db;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseInitializer {

    void initialize(SQLiteDatabase database);
}
