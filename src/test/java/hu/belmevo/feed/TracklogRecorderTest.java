package hu.belmevo.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.media.AudioManager;
import android.os.Looper;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.geo.PathSnapper;
import com.dordalix.sdk.geo.Snapper;
import com.dordalix.sdk.guide.events.PoiState;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.location.TrackLogLocation;
import com.dordalix.sdk.model.DeviceInfoImpl;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.resource.ResourceFactoryImpl_Factory;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.util.SystemClock;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;

import de.greenrobot.event.EventBus;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;
import hu.belmevo.feed.dao.DaoTracklogImpl;

import java.io.File;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The diary's recorder: fixes from the location filter become points of the active trip in the
 * database, through the app's feed item holder and tracklog dao.
 */
@RunWith(RobolectricTestRunner.class)
public class TracklogRecorderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final EventBus bus = new EventBus();
    private Location last;
    private DatabaseProvider database;
    private ResourceFactory resources;

    @Before
    public void setUp() {
        ProviderContract.initUris(app.getPackageName());
        database = new DatabaseProxyImpl(app, Runnable::run);
        File dir = app.getFilesDir();
        BuildTimeParams params = new BuildTimeParams();
        String url = params.provide_FEED_IMAGE_DOWNLOAD_URL();
        resources = ResourceFactoryImpl_Factory.newResourceFactoryImpl(
                FileSystemImpl_Factory.newFileSystemImpl(app, dir, app.getCacheDir(), dir, dir),
                dir, dir, dir, dir, dir, dir, url, url, url, url, url, url, url, url);
        final LocationSelector selector = new LocationSelector() {
            @Override
            public Location getLocationOfType(LocationType type) {
                return last;
            }

            @Override
            public Location getLastLocation() {
                return last;
            }

            @Override
            public Location getBestLocation() {
                return last;
            }
        };
        final DaoActiveFeedItem dao = new DaoActiveFeedItemImpl(() -> selector,
                new DeviceInfoImpl("device-1", (AudioManager) app.getSystemService(Context.AUDIO_SERVICE), "hash"),
                database, null);
        Provider<DaoActiveFeedItem> daoProvider = () -> dao;
        DaoActiveFeedItemAsyncProvider async = new DaoActiveFeedItemAsyncProvider(daoProvider);
        ActiveFeedItemHolderImpl holder = new ActiveFeedItemHolderImpl(async.get(), bus, app.getContentResolver());
        // the trip of today stays the active one
        SystemClock clock = new SystemClock() {
            @Override
            public boolean isDaylightTime(long millis) {
                return true;
            }
        };
        new TracklogRecorderImpl(async.get(), holder, new DaoTracklogImpl(database, resources), bus, selector,
                app.getSharedPreferences("prefs", Context.MODE_PRIVATE), false, clock);
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void fixesComingInAreRecordedAsTheActiveTrip() throws Exception {
        fix(26.9000, -81.0000, null);
        awaitRows("tracklog_item", 1);
        fix(26.9010, -81.0000, null);
        // 20 m from the last point: not worth a point
        fix(26.9012, -81.0000, null);
        fix(26.9020, -81.0000, null);

        assertEquals("1:0", read("SELECT COUNT(*), flags FROM feed_item"));
        assertEquals("26.9,-81.0 26.901,-81.0 26.902,-81.0", points());
    }

    @Test
    public void aVisitedPoiIsRecordedOnceWithItsId() throws Exception {
        fix(26.9000, -81.0000, null);
        awaitRows("tracklog_item", 1);
        PoiRecord poi = poi(77L);

        post(new PoiState(poi));
        post(new PoiState(poi));

        assertEquals("null 77", read("SELECT poi FROM tracklog_item ORDER BY idx"));
    }

    @Test
    public void aWalkAlongThePathIsFilledInWhenSnappingEnds() throws Exception {
        fix(26.9000, -81.0000, null);
        awaitRows("tracklog_item", 1);
        // a path going north, turning east at 26.905
        PathSnapper path = new PathSnapper(new GeometryFactory().createLineString(new Coordinate[]{
                GeoUtils.toCartesian(26.9010, -81.0000), GeoUtils.toCartesian(26.9050, -81.0000),
                GeoUtils.toCartesian(26.9050, -80.9950)}));
        path.update(GeoUtils.toCartesian(26.9010, -81.0000), 0);

        fix(26.9010, -81.0000, path);
        fix(26.9040, -81.0000, path);
        fix(26.9050, -80.9970, path);
        fix(26.9060, -80.9960, null);

        // the snapped start, the corner and the last snapped fix; the fix that leaves the path
        // only closes the walk
        assertEquals("26.9,-81.0 26.901,-81.0 26.905,-81.0 26.905,-80.997", points());
    }

    private void fix(double lat, double lon, final Snapper snappedTo) throws Exception {
        final Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        last = location;
        post(new TrackLogLocation(location, snappedTo == null ? SnapResult.NONE : new SnapResult() {
            @Override
            public Snapper getTarget() {
                return snappedTo;
            }

            @Override
            public boolean isSnapped() {
                return true;
            }

            @Override
            public Location getLocation() {
                return location;
            }
        }));
    }

    /** Posted off the main thread, as the location filter's fixes reach background subscribers. */
    private void post(final Object event) throws Exception {
        Thread poster = new Thread(() -> bus.post(event));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitRows(String table, int count) throws Exception {
        for (int i = 0; i < 500 && count(table) < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, count(table));
    }

    private int count(String table) {
        return Integer.parseInt(read("SELECT COUNT(*) FROM " + table));
    }

    private String points() {
        StringBuilder b = new StringBuilder();
        Cursor c = database.getReadableDatabase().rawQuery("SELECT lat, lon FROM tracklog_item ORDER BY idx", null);
        while (c.moveToNext()) {
            b.append(b.length() > 0 ? " " : "").append(Math.round(c.getDouble(0) * 1e4) / 1e4)
                    .append(',').append(Math.round(c.getDouble(1) * 1e4) / 1e4);
        }
        c.close();
        return b.toString();
    }

    private String read(String sql) {
        StringBuilder b = new StringBuilder();
        Cursor c = database.getReadableDatabase().rawQuery(sql, null);
        while (c.moveToNext()) {
            b.append(b.length() > 0 ? " " : "");
            for (int i = 0; i < c.getColumnCount(); i++) {
                b.append(i > 0 ? ":" : "").append(c.getString(i));
            }
        }
        c.close();
        return b.toString();
    }

    private PoiRecord poi(long id) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("title", "Pier");
        database.getWritableDatabase().insert("poi", null, values);
        Cursor c = database.getReadableDatabase().rawQuery("SELECT * FROM poi WHERE _id=" + id, null);
        c.moveToFirst();
        PoiRecord poi = new PoiRecord(null, resources, c);
        c.close();
        return poi;
    }
}
