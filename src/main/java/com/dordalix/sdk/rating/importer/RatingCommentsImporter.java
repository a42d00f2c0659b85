/*
 * Imports a stream of comment records into the rating store inside one database transaction. Each
 * record is parsed by RatingCommentParser and saved unless the parser reports it stopped. A
 * cancellation or parse error ends the transaction without marking it successful, so the work done
 * under it is rolled back.
 */
package com.dordalix.sdk.rating.importer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.core.JsonToken;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.importer.JsonImportStep;
import com.dordalix.sdk.rating.RatingDao;

import java.io.IOException;

/**
 * Import ratings and comments.
 */

public class RatingCommentsImporter implements JsonImportStep {
    private final SQLiteDatabase database;
    private final RatingDao ratingStore;

    public RatingCommentsImporter(RatingDao ratingStore, DatabaseProvider databaseHelper) {
        this.ratingStore = ratingStore;
        this.database = databaseHelper.getReadableDatabase();
    }

    @Override
    public void importArray(JsonImportContext context) throws InterruptedException, IOException {
        database.beginTransaction();
        try {
            RatingCommentParser ratingParser = new RatingCommentParser(context.getParser());
            JsonToken token = context.nextToken();

            // Accepts either a wrapping array or records with no array around them. The loop ends
            // at END_ARRAY or at the end of input.
            if (token == JsonToken.START_ARRAY) {
                token = context.nextToken();
            }

            while (token != null && token != JsonToken.END_ARRAY) {
                context.checkCancelled();
                ratingParser.parseRecord();
                if (!ratingParser.isStopped()) {
                    saveComment(ratingParser.getValues());
                }
                token = context.nextToken();
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The context is closed on every path, whether the import succeeds or fails.
            context.close();
        }
    }

    private void saveComment(ContentValues values) {
        ratingStore.saveRating(values);
    }
}
