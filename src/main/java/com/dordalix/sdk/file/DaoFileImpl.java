/*
 * Stores one tag string per file URI in the "file" table of a FilesDatabaseHelper database,
 * serving the FileTagStore calls through BaseDao query and write helpers. The helper is built once
 * in the constructor, and both database accessors come from it, so every read and write goes
 * through the same helper.
 */
package com.dordalix.sdk.file;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.BaseDao;
import com.dordalix.sdk.db.FilesDatabaseHelper;
import com.dordalix.sdk.db.projection.FileProjection;
import com.dordalix.sdk.db.filter.SqlConditions;

import javax.inject.Inject;

public class DaoFileImpl extends BaseDao implements FileTagStore {
    private final FilesDatabaseHelper helper;

    @Inject
    public DaoFileImpl(Application application) {
        super();
        // createHelper is called from this constructor, so a subclass override runs before that
        // subclass's own fields are initialised.
        this.helper = createHelper(application);
    }

    protected FilesDatabaseHelper createHelper(Application application) {
        return new FilesDatabaseHelper(application);
    }

    @Override
    protected SQLiteDatabase writableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    protected SQLiteDatabase readableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public String getTag(String fileUri) {
        String table = "file";
        String[] columns = {"file_tag"};
        String selection = "file_uri";
        String selectionArg = fileUri;
        Cursor cursor = queryByColumnValue(table, columns, selection, selectionArg);
        try {
            // Only the first matching row is read, and column 0 is file_tag because it is the only
            // projected column; no match yields null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void putTag(String uri, String tag) {
        ContentValues values = new ContentValues();
        values.put("file_uri", uri);
        values.put("file_tag", tag);

        // file_uri is passed as the key column for the upsert, with the tag as the other value.
        upsert("file", values, new String[]{"file_uri"});
    }

    @Override
    public void renameUri(String oldUri, String newUri) {
        Cursor cursor = queryWhereSelection("file", FileProjection.COLUMNS, SqlConditions.equalTo("file_uri", oldUri), null);
        try {
            // When the two URIs are equal, nothing is rewritten, though the query above has
            // already run.
            if (!oldUri.equals(newUri)) {
                ContentValues values = new ContentValues();
                while (cursor.moveToNext()) {
                    // Clearing lets one ContentValues be reused for every row.
                    values.clear();
                    String currentUri = cursor.getString(cursor.getColumnIndex("file_uri"));
                    // Rows were selected by equality, so currentUri equals oldUri here and the
                    // replace yields newUri; the update then finds the row by its current value.
                    values.put("file_uri", currentUri.replace(oldUri, newUri));
                    values.put("file_tag", cursor.getString(cursor.getColumnIndex("file_tag")));
                    updateWhere("file", values, "file_uri=?", new String[]{currentUri});
                }
            }
        } finally {
            cursor.close();
        }
    }
}
