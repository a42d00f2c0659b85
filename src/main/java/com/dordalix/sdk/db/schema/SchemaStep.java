/*
 * One action run against an open database. TableDefinition implements it by creating its table.
 */
package com.dordalix.sdk.db.schema;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of building a database schema, such as creating a table.
 */
public interface SchemaStep {

    void apply(SQLiteDatabase db);
}
