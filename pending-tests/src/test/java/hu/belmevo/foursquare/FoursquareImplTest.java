package hu.belmevo.foursquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordalix.sdk.model.GeoPoint;

import de.greenrobot.event.EventBus;

import fi.jalbevia.foursquare.api.FoursquareApi;
import fi.jalbevia.foursquare.api.FoursquareApiException;
import fi.jalbevia.foursquare.api.entities.CompleteVenue;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.foursquare.FoursquareClient.Category2;
import hu.belmevo.standin.StandInServer;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Nearby venues by category, and one venue in full, through FoursquareImpl and the Foursquare
 * client (built as ApplicationModule.provideFoursquare builds it) against the stand-in API.
 */
@RunWith(RobolectricTestRunner.class)
public class FoursquareImplTest {

    private static final GeoPoint PIER = new GeoPoint(29.2270, -81.0060);

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static FoursquareImpl foursquare() {
        BuildTimeParams params = new BuildTimeParams();
        FoursquareApi api = new FoursquareApi(params.provide_FQ_CLIENT_ID(), params.provide_FQ_CLIENT_SECRET(),
                params.provide_FQ_REDIRECT_URL());
        api.setVersion(params.provide_FQ_API_VERSION());
        return new FoursquareImpl(EventBus.getDefault(), api);
    }

    @Test
    public void exploringGivesEachCategoryItsOpenVenuesInRange() throws FoursquareApiException {
        List<CategoryRecommendations> found =
                foursquare().exploreCategories(new Category2[] {Category2.Food, Category2.Sights}, PIER, 500, true);

        assertEquals(2, found.size());
        assertEquals(Category2.Food, found.get(0).getCategory());
        assertEquals("Boardwalk Grill", found.get(0).getRecommendations().get(0).getVenue().getName());
        // the only sight nearby is closed now
        assertTrue(found.get(1).getRecommendations().isEmpty());
    }

    @Test
    public void aVenueComesWithItsTips() throws FoursquareApiException {
        CompleteVenue venue = foursquare().getVenue("4b0a7c2df964a520f42123e3");

        assertEquals("Boardwalk Grill", venue.getName());
        assertEquals("Try the fish tacos.", venue.getTips().getGroups()[0].getItems()[0].getText());
    }
}
