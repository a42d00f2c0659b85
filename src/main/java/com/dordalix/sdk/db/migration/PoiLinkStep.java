/*
 * A migration step that rewrites poi.locked with a single UPDATE and leaves every other column
 * alone.
 */
package com.dordalix.sdk.db.migration;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Unlocks the POIs that the importer would have stored unlocked: those linked to no tour, and
 * those linked to a free or an owned tour. The other POIs stay locked.
 */
public class PoiLinkStep {

    public void migrate(SQLiteDatabase db) {
        ContentValues values = new ContentValues(1);
        values.put("locked", 0);
        // Both arguments are "0". The first matches free tours (priceInCents = 0) and the second
        // owned ones (ownership > 0). POIs with no tour_pois row match the first branch.
        db.update("poi", values, "_id NOT IN (SELECT poiId FROM tour_pois)"
                        + " OR _id IN (SELECT poiId FROM tour_pois,tour WHERE tour._id=tour_pois.tourId"
                        + " AND (tour.priceInCents=? OR tour.ownership>?))",
                new String[]{"0", "0"});
    }
}
