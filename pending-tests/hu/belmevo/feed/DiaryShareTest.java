package hu.belmevo.feed;

import static org.junit.Assert.assertEquals;

import com.dordalix.sdk.KeyValuePairsImpl_Factory;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.model.DeviceInfoImpl;
import com.dordalix.sdk.model2.Note;

import de.greenrobot.event.EventBus;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.Visibility;
import hu.belmevo.remote.RemoteServiceImpl;
import hu.belmevo.remote.StandInBackend;
import hu.belmevo.standin.StandInServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PENDING (pending-tests/): waits for hu.belmevo.remote.RemoteServiceImpl to compile (it calls
 * RestClient.getForObject in a form RestClient lacks) and for the core helper's test helper
 * hu.belmevo.remote.StandInBackend to move into src/test/java. Uses src/test's Trips.
 *
 * A recorded trip with an experience is closed, shared to the feed host (the stand-in server) and
 * deleted there and on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryShareTest {

    private final Trips trips = new Trips(remoteService());

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void closeDatabase() {
        trips.close();
    }

    @Test
    public void aRecordedTripIsSharedAndDeleted() throws Exception {
        trips.walk(8);
        Note.Builder experience = new Note.Builder(trips.resources);
        experience.setComment("The pier at sunset");
        experience.setFlag(2, true);
        trips.recorder.addNote(experience);
        trips.awaitCount("tracklog_item", 9);
        FeedItem trip = trips.holder.getCurrentItem();
        trips.holder.removeListener(null);

        // as the upload task does: a shared trip is no longer local
        trip.setVisibility(Visibility.PRIVATE);
        trips.diary.export(trip);
        trips.diary.upload(trip);
        assertEquals(200, trailerStatus(trip.getUuid()));

        trips.diary.writeGpx(trip);

        assertEquals(404, trailerStatus(trip.getUuid()));
        assertEquals("0 0", trips.count("feed_item") + " " + trips.count("tracklog_item"));
    }

    /** As StandInBackend.remoteService, with the settings the feed upload reads its partner from. */
    private static RemoteServiceImpl remoteService() {
        BuildTimeParams params = new BuildTimeParams();
        return new RemoteServiceImpl(RuntimeEnvironment.getApplication(),
                new DeviceInfoImpl("diary-device", null, "diary-device"),
                KeyValuePairsImpl_Factory.newKeyValuePairsImpl(
                        new DatabaseProxyImpl(RuntimeEnvironment.getApplication(), Runnable::run), false, Runnable::run),
                StandInBackend.restClient(), new ObjectMapperProvider().getObjectMapper(),
                params.provide_APP_SHOP_ID(), params.provide_APP_VERSION_URL(),
                params.provide_FEED_API_URL(), params.provide_SHOP_API_URL(),
                params.provide_FORCED_BUNDLE_JSON_URL(), params.provide_I18N_FOLDER_URL(),
                params.provide_APP_VERSION_CODE(), params.provide_PARTNER_ID(), null,
                new EventBus(), Conditions.ALWAYS);
    }

    private int trailerStatus(String uuid) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(trips.params.provide_FEED_API_URL() + "trailer/" + uuid + "/json").openConnection();
        return connection.getResponseCode();
    }
}
