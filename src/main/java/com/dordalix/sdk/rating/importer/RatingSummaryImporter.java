/*
 * Imports a stream of rating summary records in one database transaction. Each record is parsed
 * with RatingSummaryParser and saved through saveAcuRating unless the parser reports it stopped.
 * It follows the same token loop as the comments import, and a cancellation or parse error leaves
 * the transaction unmarked, so its work is rolled back.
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
 * Import summary ratings.
 */

public class RatingSummaryImporter implements JsonImportStep {
    private final RatingDao ratingStore;
    private final SQLiteDatabase database;

    public RatingSummaryImporter(RatingDao ratingStore, DatabaseProvider databaseHelper) {
        this.ratingStore = ratingStore;
        this.database = databaseHelper.getReadableDatabase();
    }

    @Override
    public void importArray(JsonImportContext context) throws InterruptedException, IOException {
        database.beginTransaction();
        try {
            RatingSummaryParser ratingParser = new RatingSummaryParser(context.getParser());
            JsonToken token = context.nextToken();

            // Skips an opening array token; a bare run of records is read the same way.
            if (token == JsonToken.START_ARRAY) {
                token = context.nextToken();
            }

            while (token != null && token != JsonToken.END_ARRAY) {
                context.checkCancelled();
                ratingParser.parseRecord();
                if (!ratingParser.isStopped()) {
                    saveSummary(ratingParser.getValues());
                }
                token = context.nextToken();
            }

            // Reached only when the loop ends without an exception. endTransaction in the finally
            // block then commits, or rolls back if this was never reached.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            context.close();
        }
    }

    private void saveSummary(ContentValues values) {
        ratingStore.saveAcuRating(values);
    }

}
