/*
 * A migration step that raises bundle.status with one UPDATE, using a correlated subquery over
 * bundle_tour and tour.
 */
package com.dordalix.sdk.db.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Carries the download level of the tours over to their bundles: a bundle gets the lowest status
 * among its tours when that is above its own. Bundles without tours keep their status.
 */
public class TourStatusStep {
    private static final String LOWEST_TOUR_STATUS = "(SELECT MIN(tour.status) FROM bundle_tour,tour"
            + " WHERE bundle_tour.bundleId=bundle._id AND tour._id=bundle_tour.tourId)";

    public void migrate(SQLiteDatabase db) {
        // Example: a bundle at status 1 whose tours sit at 2 and 3 becomes 2, and one at 3 stays
        // at 3. With no tours the subquery yields NULL, the comparison is not true, and the row is
        // left alone.
        db.execSQL("UPDATE bundle SET status=" + LOWEST_TOUR_STATUS
                + " WHERE status<" + LOWEST_TOUR_STATUS);
    }
}
