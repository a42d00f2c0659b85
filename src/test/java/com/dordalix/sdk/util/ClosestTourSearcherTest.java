/*
 * Checks ClosestTourSearcher.findClosestTour against three tours that all start on the same
 * longitude, so their distances from the user differ only by latitude. A stub LocationSelector
 * returns the mutable location field from each of its methods, and each test sets the user's
 * position by assigning that field before searching. Tours are read from one-row MatrixCursors
 * holding only an id and start coordinates.
 */
package com.dordalix.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;
import android.location.Location;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.tour.model.TourRecord;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "Start the closest tour" picks the tour that starts nearest the user, if one starts close
 * enough.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosestTourSearcherTest {

    private Location location;

    /**
     * Every lookup returns the same field, so the results don't depend on which location method
     * the searcher asks.
     */
    private final LocationSelector selector = new LocationSelector() {
        @Override
        public Location getLocationOfType(LocationType type) {
            return location;
        }

        @Override
        public Location getLastLocation() {
            return location;
        }

        @Override
        public Location getBestLocation() {
            return location;
        }
    };

    /**
     * The cursor is moved to its only row before the record reads it; the first constructor
     * argument is null.
     */
    private static TourRecord tour(long id, double lat, double lon) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "startLat", "startLon"});
        cursor.addRow(new Object[] {id, lat, lon});
        cursor.moveToFirst();
        return new TourRecord(null, cursor);
    }

    private static Location at(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    // About 111 m per 0.001 degree of latitude.
    private final List<TourRecord> tours = Arrays.asList(
            tour(1, 29.2100, -81.0200),
            tour(2, 29.2030, -81.0200),
            tour(3, 29.2500, -81.0200));

    @Test
    public void picksTheTourStartingNearest() {
        // From 29.2000 the starts lie about 1.1 km (tour 1), 333 m (tour 2) and 5.5 km (tour 3)
        // away, so tour 2 wins, and close enough must reach at least about 333 m.
        location = at(29.2000, -81.0200);
        assertEquals(2, new ClosestTourSearcher(selector).findClosestTour(tours).getTourId());
    }

    @Test
    public void noTourWhenNoneStartsClose() {
        // From 29.3000 the nearest start is tour 3, 0.05 degree or about 5.5 km away, so close
        // enough stays below that.
        location = at(29.3000, -81.0200);
        assertNull(new ClosestTourSearcher(selector).findClosestTour(tours));
    }

    @Test
    public void noTourWithoutALocation() {
        // Without any location the search returns null rather than measuring distances.
        location = null;
        assertNull(new ClosestTourSearcher(selector).findClosestTour(tours));
    }
}
