/*
 * Builds the recording chain by hand from the app's own classes over the real app database, then
 * gives tests helpers that post events and wait on tables. Fixes and POI states are posted to a
 * single EventBus from a worker thread, and the main looper is idled afterwards; count, awaitCount
 * and read query the database directly. The instance is its own LocationSelector, answering every
 * query with the last fix it posted, and the DAO reaches it through a supplier. Each test builds
 * one Trips and must call close afterwards.
 */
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
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.geo.Snapper;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.location.TrackLogLocation;
import com.dordalix.sdk.model.DeviceInfoImpl;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.resource.ResourceFactoryImpl_Factory;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.util.SystemClock;
import com.fasterxml.jackson.core.JsonFactory;

import de.greenrobot.event.EventBus;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.remote.RemoteService;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/**
 * The diary's recording chain as the app joins it (recorder, active trip holder, tracklog dao, feed
 * controller) over the app's database, with the device's fixes posted as the location filter does.
 */
class Trips implements LocationSelector {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by the holder, the recorder and post, so the events posted here reach both.
     */
    final EventBus bus = new EventBus();
    final BuildTimeParams params = new BuildTimeParams();
    final DatabaseProvider database;
    final FileSystem files;
    final ResourceFactory resources;
    final File mediaDir;
    final DeviceInfoImpl device;
    final ActiveFeedItemHolderImpl holder;
    final TracklogRecorderImpl recorder;
    FeedControllerImpl diary;
    /**
     * The latest fix, set by fix before posting; null until the first fix.
     */
    private Location last;

    /** A trip stays the active one: the clock answers that its day is not over. */
    Trips(RemoteService remote) {
        // URIs are set from the package name before anything queries through ProviderContract.
        ProviderContract.initUris(app.getPackageName());
        // Runnable::run runs each task handed to it at once on the calling thread.
        database = new DatabaseProxyImpl(app, Runnable::run);
        File dir = app.getFilesDir();
        // Photos live under files/feed, and the same directory is given to both the resource
        // factory and the controller.
        mediaDir = new File(dir, "feed");
        files = FileSystemImpl_Factory.newFileSystemImpl(app, dir, app.getCacheDir(), dir, dir);
        // One feed image URL fills every URL slot of the resource factory.
        String url = params.provide_FEED_IMAGE_DOWNLOAD_URL();
        resources = ResourceFactoryImpl_Factory.newResourceFactoryImpl(files,
                dir, mediaDir, dir, dir, dir, dir, url, url, url, url, url, url, url, url);
        device = new DeviceInfoImpl("diary-device", (AudioManager) app.getSystemService(Context.AUDIO_SERVICE), "hash");
        // remote may be null, as in TracklogRecorderTest, which never uploads.
        diary = new FeedControllerImpl(app, device, database, new NetworkProxyImpl(new JsonFactory(), files),
                remote, files, params.provide_FEED_API_URL(), app.getResources(), resources, mediaDir,
                new ObjectMapperProvider().getObjectMapper());
        // The DAO reaches this instance as its LocationSelector through the supplier and takes the
        // controller built above; the holder and the recorder each take async.get().
        final DaoActiveFeedItem dao = new DaoActiveFeedItemImpl(() -> this, device, database, diary);
        DaoActiveFeedItemAsyncProvider async = new DaoActiveFeedItemAsyncProvider(() -> dao);
        holder = new ActiveFeedItemHolderImpl(async.get(), bus, app.getContentResolver());
        SystemClock clock = new SystemClock() {
            @Override
            public boolean isDaylightTime(long millis) {
                return true;
            }
        };
        // The recorder gets the active item DAO, the holder, a tracklog DAO over the same
        // database, the bus, this as location source, private prefs named "prefs", false, and the
        // clock whose only override is isDaylightTime.
        recorder = new TracklogRecorderImpl(async.get(), holder, new DaoTracklogImpl(database, resources), bus,
                this, app.getSharedPreferences("prefs", Context.MODE_PRIVATE), false, clock);
    }

    /** A fix of the location filter; the first one starts the trip. */
    void fix(double lat, double lon, final Snapper snappedTo) throws Exception {
        // The time is wall-clock now, not derived from the coordinates.
        final Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        last = location;
        // Without a snapper the fix carries SnapResult.NONE; with one, it carries a result that
        // reports itself snapped to it at this very location.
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
        // Waits up to 500 rounds of 10 ms only while tracklog_item is empty, that is for the fix
        // that starts the trip; later fixes return right after post.
        for (int i = 0; i < 500 && count("tracklog_item") == 0; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Fixes 110 m apart going north. */
    void walk(int fixes) throws Exception {
        for (int i = 0; i < fixes; i++) {
            // Starts at 26.9 and steps 0.001 degrees north, e.g. walk(3) posts 26.900, 26.901 and
            // 26.902.
            fix(26.9 + i * 0.001, -81.0, null);
        }
    }

    /** Posted off the main thread, as the location filter's fixes reach background subscribers. */
    void post(final Object event) throws Exception {
        // join returns once bus.post has finished on the worker thread; idle then runs whatever
        // the subscribers queued on the main looper.
        Thread poster = new Thread(() -> bus.post(event));
        poster.start();
        poster.join();
        idle();
    }

    int count(String table) {
        // The table name is concatenated into the SQL, so only fixed names from the tests are
        // passed.
        return Integer.parseInt(read("SELECT COUNT(*) FROM " + table));
    }

    void awaitCount(String table, int count) throws Exception {
        // Polls for up to about 5 s and then asserts, so a timeout fails showing the expected and
        // actual counts.
        for (int i = 0; i < 500 && count(table) != count; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(count, count(table));
    }

    String read(String sql) {
        // Rows are joined by a space and columns by ':'; a NULL column comes through getString as
        // null and is appended as "null", as in "null 77".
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

    void close() {
        database.close();
    }

    /** A POI row with the given id, stored and read back as the app reads it. */
    PoiRecord poi(long id) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("title", "Pier");
        // Only _id and title are set; the row is read back with SELECT * so PoiRecord gets every
        // column the table has.
        database.getWritableDatabase().insert("poi", null, values);
        Cursor c = database.getReadableDatabase().rawQuery("SELECT * FROM poi WHERE _id=" + id, null);
        c.moveToFirst();
        PoiRecord poi = new PoiRecord(null, resources, c);
        c.close();
        return poi;
    }

    static void idle() {
        // Runs everything queued on the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public Location getLocationOfType(LocationType type) {
        // All three location queries answer with the last posted fix.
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
}
