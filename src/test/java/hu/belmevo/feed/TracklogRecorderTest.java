/*
 * Drives TracklogRecorderImpl through a Trips chain that has no remote service, then reads the
 * stored trip back with SQL. The fix, post and poi helpers feed the recorder, and points() renders
 * the track in idx order rounded to four decimals, so the assertions compare plain strings.
 */
package hu.belmevo.feed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.geo.PathSnapper;
import com.dordalix.sdk.guide.events.PoiState;
import com.dordalix.sdk.poi.PoiRecord;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The diary's recorder: fixes from the location filter become points of the active trip in the
 * database, through the app's feed item holder and tracklog dao.
 */
@RunWith(RobolectricTestRunner.class)
public class TracklogRecorderTest {

    private final Trips trips = new Trips(null);

    @After
    public void closeDatabase() {
        trips.close();
    }

    @Test
    public void fixesComingInAreRecordedAsTheActiveTrip() throws Exception {
        // The first fix creates the trip and its first point; Trips.fix waits only for that first
        // row.
        trips.fix(26.9000, -81.0000, null);
        trips.fix(26.9010, -81.0000, null);
        // 20 m from the last point: not worth a point
        trips.fix(26.9012, -81.0000, null);
        trips.fix(26.9020, -81.0000, null);

        // One feed_item row, read together with its flags column, here 0.
        assertEquals("1:0", trips.read("SELECT COUNT(*), flags FROM feed_item"));
        assertEquals("26.9,-81.0 26.901,-81.0 26.902,-81.0", points());
    }

    @Test
    public void aVisitedPoiIsRecordedOnceWithItsId() throws Exception {
        trips.fix(26.9000, -81.0000, null);
        PoiRecord poi = trips.poi(77L);

        // Posted twice for the same POI; a second stored row would turn the expected string into
        // "null 77 77".
        trips.post(new PoiState(poi));
        trips.post(new PoiState(poi));

        // The start fix has no POI, so its column reads null.
        assertEquals("null 77", trips.read("SELECT poi FROM tracklog_item ORDER BY idx"));
    }

    @Test
    public void aWalkAlongThePathIsFilledInWhenSnappingEnds() throws Exception {
        trips.fix(26.9000, -81.0000, null);
        // a path going north, turning east at 26.905
        PathSnapper path = new PathSnapper(new GeometryFactory().createLineString(new Coordinate[]{
                GeoUtils.toCartesian(26.9010, -81.0000), GeoUtils.toCartesian(26.9050, -81.0000),
                GeoUtils.toCartesian(26.9050, -80.9950)}));
        // The snapper is placed at the path's start before the first snapped fix reaches the
        // recorder.
        path.update(GeoUtils.toCartesian(26.9010, -81.0000), 0);

        trips.fix(26.9010, -81.0000, path);
        trips.fix(26.9040, -81.0000, path);
        trips.fix(26.9050, -80.9970, path);
        trips.fix(26.9060, -80.9960, null);

        // the snapped start, the corner and the last snapped fix; the fix that leaves the path
        // only closes the walk
        assertEquals("26.9,-81.0 26.901,-81.0 26.905,-81.0 26.905,-80.997", points());
    }

    private String points() {
        StringBuilder b = new StringBuilder();
        Cursor c = trips.database.getReadableDatabase().rawQuery("SELECT lat, lon FROM tracklog_item ORDER BY idx", null);
        while (c.moveToNext()) {
            // Math.round(x * 1e4) / 1e4 keeps four decimals, e.g. 26.90099 gives 269010 and then
            // 26.901, and Double's text drops trailing zeros, hence "26.9".
            b.append(b.length() > 0 ? " " : "").append(Math.round(c.getDouble(0) * 1e4) / 1e4)
                    .append(',').append(Math.round(c.getDouble(1) * 1e4) / 1e4);
        }
        c.close();
        return b.toString();
    }
}
