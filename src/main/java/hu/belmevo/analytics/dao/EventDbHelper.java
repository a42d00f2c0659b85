/*
 * Opens pga.db at schema version 1 and creates the events schema under a size cap on first
 * creation.
 */
package hu.belmevo.analytics.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.AbstractDatabaseHelper;
import com.dordalix.sdk.db.schema.EventsSchema;

public class EventDbHelper extends AbstractDatabaseHelper {

    public EventDbHelper(Context context) {
        super(context, "pga.db", null, 1);
    }

    @Override protected void createSchema(SQLiteDatabase db) {
        db.setMaximumSize(524_288); // 512KB
        new EventsSchema().create(db);
    }

    /**
     * Empty, so raising the version number alters no tables.
     */
    @Override protected void upgradeSchema(SQLiteDatabase db, int newVersion) {}

}
