package hu.belmevo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.media.AudioManager;
import android.os.Looper;

import com.dordalix.sdk.KeyValuePairsImpl_Factory;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.location.TrackLogLocation;
import com.dordalix.sdk.model.DeviceInfoImpl;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.network.NetworkProxyImpl;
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
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.Visibility;
import hu.belmevo.remote.RemoteServiceImpl;
import hu.belmevo.remote.StandInBackend;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PENDING (pending-tests/): waits for hu.belmevo.remote.RemoteService to compile (its vo classes
 * extend AbstractClientStartupCommand, which the start-up helper writes) and for the core helper's
 * test helper hu.belmevo.remote.StandInBackend to move into src/test/java.
 *
 * A trip recorded from location fixes with an experience is closed, shared to the feed host (the
 * stand-in server) and deleted there and on the device; a trip too short to share is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryShareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final EventBus bus = new EventBus();
    private final BuildTimeParams params = new BuildTimeParams();
    private Location last;
    private DatabaseProvider database;
    private ResourceFactory resources;
    private ActiveFeedItemHolderImpl trips;
    private TracklogRecorderImpl recorder;
    private FeedControllerImpl diary;
    private RemoteServiceImpl remote;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        ProviderContract.initUris(app.getPackageName());
        database = new DatabaseProxyImpl(app, Runnable::run);
        File dir = app.getFilesDir();
        FileSystem files = FileSystemImpl_Factory.newFileSystemImpl(app, dir, app.getCacheDir(), dir, dir);
        String url = params.provide_FEED_IMAGE_DOWNLOAD_URL();
        resources = ResourceFactoryImpl_Factory.newResourceFactoryImpl(files,
                dir, dir, dir, dir, dir, dir, url, url, url, url, url, url, url, url);
        DeviceInfoImpl device = new DeviceInfoImpl("diary-device",
                (AudioManager) app.getSystemService(Context.AUDIO_SERVICE), "hash");
        // as StandInBackend.remoteService, with the settings the feed upload reads its partner from
        remote = new RemoteServiceImpl(app, device, KeyValuePairsImpl_Factory.newKeyValuePairsImpl(database, false, Runnable::run),
                StandInBackend.restClient(), new ObjectMapperProvider().getObjectMapper(),
                params.provide_APP_SHOP_ID(), params.provide_APP_VERSION_URL(),
                params.provide_FEED_API_URL(), params.provide_SHOP_API_URL(),
                params.provide_FORCED_BUNDLE_JSON_URL(), params.provide_I18N_FOLDER_URL(),
                params.provide_APP_VERSION_CODE(), params.provide_PARTNER_ID(), null, bus, Conditions.ALWAYS);
        diary = new FeedControllerImpl(app, device, database, new NetworkProxyImpl(new JsonFactory(), files),
                remote, files, params.provide_FEED_API_URL(), app.getResources(), resources, dir,
                new ObjectMapperProvider().getObjectMapper());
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
        final DaoActiveFeedItem dao = new DaoActiveFeedItemImpl(() -> selector, device, database, diary);
        DaoActiveFeedItemAsyncProvider async = new DaoActiveFeedItemAsyncProvider(() -> dao);
        trips = new ActiveFeedItemHolderImpl(async.get(), bus, app.getContentResolver());
        SystemClock clock = new SystemClock() {
            @Override
            public boolean isDaylightTime(long millis) {
                return true;
            }
        };
        recorder = new TracklogRecorderImpl(async.get(), trips, new DaoTracklogImpl(database, resources), bus,
                selector, app.getSharedPreferences("prefs", Context.MODE_PRIVATE), false, clock);
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void aRecordedTripIsSharedAndDeleted() throws Exception {
        walk(8);
        Note.Builder experience = new Note.Builder(resources);
        experience.setComment("The pier at sunset");
        experience.setFlag(2, true);
        recorder.addNote(experience);
        FeedItem trip = trips.getCurrentItem();
        trips.removeListener(null);
        idle();

        // as the upload task does: a shared trip is no longer local
        trip.setVisibility(Visibility.PRIVATE);
        diary.export(trip);
        diary.upload(trip);
        assertEquals(200, trailerStatus(trip.getUuid()));

        diary.writeGpx(trip);

        assertEquals(404, trailerStatus(trip.getUuid()));
        assertEquals("0 0", read("SELECT COUNT(*) FROM feed_item") + " " + read("SELECT COUNT(*) FROM tracklog_item"));
    }

    @Test
    public void aShortTripIsNotShared() throws Exception {
        walk(3);
        Note.Builder experience = new Note.Builder(resources);
        experience.setComment("Too soon");
        experience.setFlag(2, true);
        recorder.addNote(experience);

        try {
            diary.upload(trips.getCurrentItem());
            fail("a trip of 200 m was shared");
        } catch (InsufficientContentException expected) {
        }
    }

    /** Fixes 110 m apart going north. */
    private void walk(int fixes) throws Exception {
        for (int i = 0; i < fixes; i++) {
            Location location = new Location("gps");
            location.setLatitude(26.9 + i * 0.001);
            location.setLongitude(-81.0);
            location.setTime(System.currentTimeMillis());
            last = location;
            final TrackLogLocation fix = new TrackLogLocation(location, SnapResult.NONE);
            Thread poster = new Thread(() -> bus.post(fix));
            poster.start();
            poster.join();
            for (int wait = 0; wait < 500 && trips.getCurrentItem() == null; wait++) {
                Thread.sleep(10);
                idle();
            }
            idle();
        }
    }

    private int trailerStatus(String uuid) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(params.provide_FEED_API_URL() + "trailer/" + uuid + "/json").openConnection();
        return connection.getResponseCode();
    }

    private String read(String sql) {
        Cursor c = database.getReadableDatabase().rawQuery(sql, null);
        try {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            c.close();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
