/*
 * Checks the Foursquare path end to end: FoursquareImpl over a FoursquareApi built from
 * BuildTimeParams, answered by StandInServer over HTTP, and DaoFoursquarePoiImpl storing venues
 * and tips in the app database. setUp builds the DAO through its Dagger factory, with providers
 * that return one database and one mapper. It also builds a client registered on its own EventBus,
 * so ApiLimitEvents land in limitEvents. The import job, a single venue save and two refused calls
 * are then read back through the DAO.
 */
package hu.belmevo.foursquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import fi.jalbevia.foursquare.api.FoursquareApi;
import fi.jalbevia.foursquare.api.FoursquareApiException;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.DaoFoursquarePoiImpl;
import hu.belmevo.poi.DaoFoursquarePoiImpl_Factory;
import hu.belmevo.poi.Tip;
import hu.belmevo.poi.VenuePoi;
import hu.belmevo.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Foursquare venues come into the venue and tip tables through the app's client
 * (FoursquareImpl over FoursquareApi) from the stand-in server's Foursquare API, with the client
 * id, secret, version and URLs of the build settings.
 */
@RunWith(RobolectricTestRunner.class)
public class FoursquareImportTest {

    /**
     * Used as the job's parent id and as the prefix of stored venue ids, e.g.
     * "7_4b0a7c2df964a520f42123e3".
     */
    private static final long CITY = 7;
    /**
     * Search centre for the import and for the refused explore call.
     */
    private static final GeoPoint BOARDWALK = new GeoPoint(29.2265, -81.006);

    private DaoFoursquarePoi dao;
    private FoursquareClient client;
    /**
     * Filled by onEvent; the refusal test expects it to stay empty.
     */
    private final List<Object> limitEvents = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Runnable::run makes the database run each task at once on the calling thread.
        final DatabaseProvider database = new DatabaseProxyImpl(app, Runnable::run);
        final ObjectMapper mapper = new ObjectMapperProvider().getObjectMapper();
        // The no-op members injector and the two providers take the place of the Dagger graph;
        // both providers return the same instances on every call.
        dao = DaoFoursquarePoiImpl_Factory.create(MembersInjectors.<DaoFoursquarePoiImpl>noOp(), new Provider<DatabaseProvider>() {
            @Override
            public DatabaseProvider get() {
                return database;
            }
        }, new Provider<ObjectMapper>() {
            @Override
            public ObjectMapper get() {
                return mapper;
            }
        }).get();
        // The default client uses the build's secret; the refusal test builds a second one with an
        // empty secret.
        client = createClient(new BuildTimeParams().provide_FQ_CLIENT_SECRET());
    }

    /** As ApplicationModule.provideFoursquare builds it. */
    private FoursquareClient createClient(String clientSecret) {
        BuildTimeParams params = new BuildTimeParams();
        EventBus eventBus = new EventBus();
        // Each client gets a fresh bus with this test registered, so its API limit events reach
        // onEvent.
        eventBus.register(this);
        FoursquareApi api = new FoursquareApi(params.provide_FQ_CLIENT_ID(), clientSecret,
                params.provide_FQ_REDIRECT_URL());
        // The API version from the build settings is set before the client is used.
        api.setVersion(params.provide_FQ_API_VERSION());
        return new FoursquareImpl(eventBus, api);
    }

    /**
     * EventBus finds this public onEvent method by its parameter type.
     */
    public void onEvent(ApiLimitEvent event) {
        limitEvents.add(event);
    }

    @Test
    public void importStoresTheOpenRecommendedVenuesOfTheCityWithTheirTips() throws Exception {
        // The job needs the parent id, location and radius set before call().
        ImportPoisFromFoursquareJob job = new ImportPoisFromFoursquareJob(client, dao);
        job.setParentId(CITY);
        job.setLocation(BOARDWALK);
        job.setRadius(2000);

        job.call();

        // food and drinks are asked for, sights never; the lawn is closed now anyway
        List<VenuePoi> venues = dao.getVenuesByCity(CITY).toList();
        // Two venues are kept, one Food and one Bar, as the category checks below show.
        assertEquals(2, venues.size());
        // Venue ids are the city id, '_' and the Foursquare id.
        VenuePoi grill = dao.getVenueById(CITY + "_4b0a7c2df964a520f42123e3");
        assertEquals("Boardwalk Grill", grill.getTitle());
        assertEquals(PoiCategory.Food, grill.getCategory());
        assertEquals("12 Ocean Ave, Daytona Beach, 32118, United States", grill.getAddress());
        // The rating is a float, so it is compared with a 0.001 tolerance.
        assertEquals(4.05f, grill.getRating(), 0.001f);
        assertEquals(42, grill.getNumOfRatings());
        assertEquals(29.2265, grill.getLocation().getLatitude(), 1e-9);
        // An imported venue is not complete; a venue saved from getVenue is, as the next test
        // shows.
        assertFalse(grill.isComplete());
        assertTrue(grill.getFirstImage().endsWith("foursquare/photos/original/venue.png"));
        assertEquals(PoiCategory.Bar, dao.getVenueById(CITY + "_4c1b2a3df964a520d52233f4").getCategory());

        List<Tip> tips = dao.getTipsForVenue(grill).toList();
        assertEquals(1, tips.size());
        assertEquals("Try the fish tacos.", tips.get(0).getText());
        assertTrue(tips.get(0).getUser().getPhoto().getUrl("100x100").endsWith("foursquare/photos/100x100/user.png"));
    }

    @Test
    public void aVenueOpenedGetsItsDetailsAndTipsStoredAsComplete() throws Exception {
        // getVenue loads the full venue, and saveVenue stores it under the given category and
        // city.
        dao.saveVenue(client.getVenue("4b0a7c2df964a520f42123e3"), PoiCategory.Food, CITY);

        VenuePoi grill = dao.getVenueById(CITY + "_4b0a7c2df964a520f42123e3");
        assertTrue(grill.isComplete());
        assertEquals("Boardwalk Grill on the beach side.", grill.getShortDesc());
        assertEquals("food", grill.getTags()[0]);
        assertEquals("(386) 555-0101", grill.getContact().getFormattedPhone());
        assertEquals("Mon-Sun", grill.getHours().getTimeframes()[0].getDays());
        assertEquals("11:00 AM-10:00 PM", grill.getHours().getTimeframes()[0].getOpen()[0].toString());
        assertEquals("Credit Cards", grill.getAttributes().get(0).getName());
        assertEquals("Yes", grill.getAttributes().get(0).getCommaSeparatedValues());
        assertEquals("Wonderful ocean view at sunset.", grill.getPhrases().get(0).getSample().getText());
        // getIndices()[0] is an Integer, unboxed for the comparison.
        assertEquals(10, grill.getPhrases().get(0).getSample().getEntities()[0].getIndices()[0].intValue());
        assertEquals("Try the fish tacos.", dao.getTipsForVenue(grill).toList().get(0).getText());
    }

    @Test
    public void refusedCallsFailWithTheApisErrorDetailAndNoLimitEvent() {
        try {
            // An unknown id is refused by the API, and the exception carries its error detail as
            // the message.
            client.getVenue("no-such-venue");
            fail("unknown venue loaded");
        } catch (FoursquareApiException e) {
            assertEquals("Value no-such-venue is invalid for venue id", e.getMessage());
        }
        try {
            // An empty secret makes the explore call fail for missing credentials.
            createClient("").exploreCategories(FoursquareClient.primaryCategories, BOARDWALK, 2000, true);
            fail("explored without a client secret");
        } catch (FoursquareApiException e) {
            assertEquals("Missing access credentials.", e.getMessage());
        }
        // Neither refusal raises an ApiLimitEvent, and nothing was saved for the city.
        assertTrue(limitEvents.isEmpty());
        assertNull(dao.getLatestVenue(CITY));
    }
}
