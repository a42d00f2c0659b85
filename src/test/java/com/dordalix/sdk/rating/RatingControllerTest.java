package com.dordalix.sdk.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.rating.pojo.RatingItem;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.rating.service.RatableServiceImpl;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.remote.RestHelperImpl;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;
import com.dordalix.sdk.text2.TextSource;
import com.dordalix.sdk.util.SystemClock;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Ratings of an item: a rating is uploaded to the feed host (the stand-in server) and the
 * others' ratings and comments come from there; the summary counts each device once, a device's new rating replaces its earlier one in
 * the average, and a rating stays pending until it is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingControllerTest {

    /**
     * Used by the offline tests; the tests that talk to the feed host use ratables 3501 and 3502
     * instead.
     */
    private static final long RATABLE = 11;
    /**
     * Runs submitted work on the calling thread, so every controller, refresher and database call
     * has finished before the assertion after it.
     */
    private static final Executor NOW = Runnable::run;
    private static final ObjectMapper MAPPER = new ObjectMapperProvider().getObjectMapper();

    private RatingDao dao;
    private RatingController controller;
    /**
     * Counts calls to the offline service's uploadRatings, failed ones included.
     */
    private int uploads;
    private EventBus eventBus;
    private DeviceInfo device;
    private SystemClock clock;
    private RatingItemRefresher refresher;
    private String feed;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        final DatabaseProvider database = new DatabaseProxyImpl(app, NOW);
        // Every rating added here comes from this one device, which the replacement test relies
        // on; the DAO receives it through a provider below.
        device = new DeviceInfo() {
            @Override
            public String getDeviceId() {
                return "device";
            }

            @Override
            public boolean isAudioActive() {
                return false;
            }

            @Override
            public String getHashedDeviceId() {
                return "hashed-device";
            }
        };
        // Both providers return the same database and device objects on every call.
        dao = DaoRatingImpl_Factory.create(MembersInjectors.<DaoRatingImpl>noOp(), new Provider<DatabaseProvider>() {
            @Override
            public DatabaseProvider get() {
                return database;
            }
        }, new Provider<DeviceInfo>() {
            @Override
            public DeviceInfo get() {
                return device;
            }
        }).get();
        feed = new BuildTimeParams().provide_FEED_API_URL();
        eventBus = new EventBus();
        clock = new SystemClock();
        File dir = app.getFilesDir();
        NetworkProxy network = new NetworkProxyImpl(new JsonFactory(),
                FileSystemImpl_Factory.newFileSystemImpl(app, dir, app.getCacheDir(), dir, dir));
        // The refresher shares the dao, clock, bus and synchronous executor with every controller
        // that controller(...) builds.
        refresher = new RatingItemRefresher(dao, clock, feed, MAPPER.getFactory(), NOW, network, eventBus);
        // offline: every upload fails
        controller = controller(new RatableService() {
            @Override
            public void uploadRatings() throws IOException {
                // The call is counted before the throw, so a failed attempt is still recorded.
                uploads++;
                throw new IOException("offline");
            }
        });
    }

    private RatingController controller(RatableService service) {
        // Only the service differs between controllers; refresher, dao, bus, device, executor and
        // clock are the ones built in setUp.
        return new RatingController(service, refresher, dao, eventBus, device, NOW, clock, TextSource.EMPTY);
    }

    @Test
    public void theOthersRatingsAndCommentsComeFromTheFeedHost() {
        // the stand-in feed host holds two ratings of ratable 3501, one of them with a comment
        List<RatingItem> comments = controller.getRatingItems(3501, true, false);

        // Of the two server ratings only the one with a comment comes back as an item, while the
        // summary below still counts both.
        assertEquals(1, comments.size());
        assertEquals("Loved the pier at sunset.", comments.get(0).getComment());
        RatingSummary summary = controller.getRatable(3501);
        assertEquals(2, summary.getNumOfRatings());
        // The summary covers both server ratings, with an average of 4.5.
        assertEquals(4.5f, summary.getRating(), 0.0001f);
    }

    @Test
    public void aRatingIsUploadedAndComesBackAmongTheOthers() {
        HttpMessageConverterFactory converters = new HttpMessageConverterFactory(null,
                new Provider<MappingJackson2HttpMessageConverter>() {
                    @Override
                    public MappingJackson2HttpMessageConverter get() {
                        return new MappingJackson2HttpMessageConverter();
                    }
                });
        // A real REST client over Apache HttpComponents, posting to the feed host.
        RestClient rest = new RestHelperImpl(MAPPER, converters, new HttpComponentsClientHttpRequestFactory());
        // RatableServiceImpl writes through the same dao, so a successful upload is visible as an
        // empty pending list below.
        RatingController online = controller(new RatableServiceImpl(rest, feed, dao, MAPPER, eventBus));

        // the stand-in feed host holds one rating of ratable 3502
        online.addRating(4, "Worth the walk", "Ann", 3502);

        // With the synchronous executor, addRating has already uploaded by now, so nothing is left
        // pending.
        assertTrue(dao.getPendingRatings().isEmpty());
        List<RatingItem> comments = online.getRatingItems(3502, true, false);
        // The server's one rating plus the one just uploaded gives 2.
        assertEquals(2, comments.size());
        assertEquals(2, online.getRatable(3502).getNumOfRatings());
        // The order of the returned items is not relied on, so the new comment may be in either
        // position.
        assertTrue(comments.get(0).getComment().equals("Worth the walk")
                || comments.get(1).getComment().equals("Worth the walk"));
    }

    @Test
    public void aDevicesFirstRatingCountsOnceInTheAverage() {
        RatingSummary earlier = new RatingSummary(RATABLE);
        earlier.setRatingAndCount(4f, 1);
        // The stored aggregate is one rating of 4.
        dao.saveAcuRating(earlier.getValues(null));

        controller.addRating(2, "Crowded", "Ann", RATABLE);

        RatingSummary summary = controller.getRatable(RATABLE);
        assertEquals(2, summary.getNumOfRatings());
        // Worked: (4 × 1 + 2) / 2 = 3 over 2 ratings, so the device's first rating joins the
        // stored one exactly once.
        assertEquals(3f, summary.getRating(), 0.0001f);
    }

    @Test
    public void aDevicesNewRatingReplacesItsOldOne() {
        controller.addRating(2, "Crowded", "Ann", RATABLE);
        controller.addRating(4, "Better on a weekday", "Ann", RATABLE);

        RatingSummary summary = controller.getRatable(RATABLE);
        // The second rating replaces the first, so the count stays 1 and the average is 4, not (2
        // + 4) / 2 = 3.
        assertEquals(1, summary.getNumOfRatings());
        assertEquals(4f, summary.getRating(), 0.0001f);
        RatingItem mine = controller.getRatingItem(RATABLE);
        assertEquals(4, mine.getRating());
        assertEquals("Better on a weekday", mine.getComment());
        // The nickname given with the rating is remembered and returned by the controller.
        assertEquals("Ann", controller.getNickname());
    }

    @Test
    public void aRatingNotUploadedStaysPendingAndGoesAgainWhenTheNetworkIsBack() {
        controller.addRating(5, "", "Ann", RATABLE);

        // addRating attempted the upload at once, and because it failed the rating was kept as
        // pending.
        assertEquals(1, uploads);
        assertEquals(1, dao.getPendingRatings().size());
        assertTrue(dao.getPendingRatings().get(0).isPending());

        // A connected Wi-Fi NetworkInfo from Robolectric's shadow; posting it on the bus makes the
        // controller try the pending upload again, which raises the count to 2.
        eventBus.post(new NetworkStatus(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));

        assertEquals(2, uploads);
    }
}
