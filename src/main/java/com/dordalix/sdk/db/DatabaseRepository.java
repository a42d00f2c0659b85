/*
 * Gives data-access subclasses one shared database handle, either passed in through initialize or
 * fetched lazily from the provider on first use; readable and writable access return the same
 * handle.
 */
package com.dordalix.sdk.db;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DatabaseRepository extends BaseDao implements DatabaseInitializer {

    protected DatabaseRepository(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
        this.cachedDatabase = new AtomicReference<>();
    }

    @Override
    public void initialize(SQLiteDatabase database) {
        this.cachedDatabase.set(database);
    }

    protected final DatabaseProvider databaseProvider;
    protected final AtomicReference<SQLiteDatabase> cachedDatabase;

    @Override
    protected SQLiteDatabase readableDatabase() {
        SQLiteDatabase database = cachedDatabase.get();
        if(database == null) {
            // compareAndSet keeps whichever handle was stored first, so when two threads race,
            // both end up using the same one; the provider is asked for a writable database even
            // for reads.
            cachedDatabase.compareAndSet(null, databaseProvider.getWritableDatabase());
            database = cachedDatabase.get();
        }
        return database;
    }

    @Override
    protected SQLiteDatabase writableDatabase() {
        return readableDatabase();
    }

    protected void notifyChanged(Uri... uris) {
        databaseProvider.notifyChanged(uris);
    }

}
