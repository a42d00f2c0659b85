/*
 * Average rating and rating count for one ratable id. It is either read from a database row or
 * built from an id and filled later through setRatingAndCount. getValues writes it back under the
 * same column names the cursor constructor reads.
 */
package com.dordalix.sdk.rating.pojo;

import android.content.ContentValues;
import android.database.Cursor;

import com.dordalix.sdk.db.CursorReader;

public class RatingSummary {
    private float rating;
    private long ratableId;
    private int numOfRatings;

    public RatingSummary(Cursor cursor) {
        final CursorReader reader = new CursorReader(cursor);
        rating = reader.getFloat("rating");
        ratableId = reader.getLong("ratableId");
        numOfRatings = reader.getInt("numOfRatings");
    }

    /**
     * Rating and count stay 0 until setRatingAndCount is called.
     */
    public RatingSummary(long ratableId) {
        this.ratableId = ratableId;
    }

    public float getRating() {
        return rating;
    }

    public int getNumOfRatings() {
        return numOfRatings;
    }

    /**
     * Clears and reuses the given ContentValues, or creates one when null.
     */
    public ContentValues getValues(ContentValues values) {
        if (values == null) {
            values = new ContentValues();
        } else {
            values.clear();
        }
        values.put("rating", rating);
        values.put("numOfRatings", numOfRatings);
        values.put("ratableId", ratableId);
        return values;
    }

    public void setRatingAndCount(float rating, int numOfRatings) {
        this.rating = rating;
        this.numOfRatings = numOfRatings;
    }
}
