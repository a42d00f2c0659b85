/*
 * Exercises the POI screens with the real Application and graph against StandInServer. Before each
 * test, the guide's state machine is started and the store loaded through AppRun, the steps the
 * start-up would otherwise take. openPlaces opens the bundle's POIsActivity and waits until venues
 * for AppRun.CITY exist in the provider; most tests need that before they open search, a venue or
 * a POI. Asynchronous results are polled with AppRun.await, using a callable that yields null
 * until the awaited state appears, plus a timeout in milliseconds.
 */
package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.rating.view.MyRatingView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.map.gallery.GalleryActivity;
import hu.belmevo.standin.StandInServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The POI jobs as a user meets them in the app behind its copy protection (real Application and
 * graph, stand-in server): the city's places listed with the Foursquare venues imported on
 * opening them, a place searched and opened, a venue with its tips, a place rated, the gallery
 * of the selected tour.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiScreensTest {

    /**
     * The venue's provider id: the city prefix joined to the venue's own id with an underscore.
     */
    private static final String GRILL = AppRun.CITY + "_4b0a7c2df964a520f42123e3";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** The store as the start-up would load it, and the guide as the eager singletons would start it. */
    @Before
    public void startApp() throws Exception {
        // The guide binding is read from the graph by its field name, and its state machine is
        // started before the store is loaded.
        AppRun.<GuideImpl>provided("guideProvider2").startStateMachine();
        AppRun.loadStore();
    }

    /** The bundle's places, as its places tape opens them; the city's POIs and venues are imported on opening. */
    private POIsActivity openPlaces() throws Exception {
        // The bundle URI is built from the bundle's row id in the store, not from its string id.
        POIsActivity places = Robolectric.buildActivity(POIsActivity.class,
                new Intent().setData(ProviderContract.buildBundleUri(AppRun.bundleRowId()))).setup().get();
        // Opening the list starts the import; this waits up to 30 s for at least one venue row
        // whose city matches, passed as a string argument.
        AppRun.await(() -> AppRun.count(ProviderContract.venueUri, "city=?", String.valueOf(AppRun.CITY)) > 0
                ? Boolean.TRUE : null, 30000);
        return places;
    }

    @Test
    public void placesOfTheCityAreListedWithTheImportedVenues() throws Exception {
        POIsActivity places = openPlaces();

        RecyclerView sections = (RecyclerView) places.findViewById(R.id.recycler_view);
        // The sections adapter fills after the import, so its count is polled rather than read
        // once.
        AppRun.await(() -> sections.getAdapter().getItemCount() > 0 ? Boolean.TRUE : null, 30000);
        // The row keyed by GRILL must carry the venue name from the imported data.
        assertEquals("Boardwalk Grill", AppRun.string(ProviderContract.venueUri, "name", "id=?", GRILL));
    }

    @Test
    public void aPlaceFoundBySearchOpensItsScreen() throws Exception {
        openPlaces();
        // Search is opened after the import so its list starts with the city's places, and more
        // than one must show before filtering.
        SearchPoiActivity search = Robolectric.buildActivity(SearchPoiActivity.class).setup().get();
        ListView list = (ListView) search.findViewById(android.R.id.list);
        assertTrue(list.getAdapter().getCount() > 1);

        // Called directly instead of typing into a search view; this query must narrow the list to
        // exactly one place.
        search.onQueryChanged("boardwalk");

        assertEquals(1, list.getAdapter().getCount());
        // Row 0 is clicked with no view and id 0, which is enough for the list to start its VIEW
        // intent.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }

    @Test
    public void aVenueShowsItsTips() throws Exception {
        openPlaces();

        // Opened with a VIEW intent on the venue URI built from GRILL, as a place in the list
        // would open it.
        VenueActivity venue = Robolectric.buildActivity(VenueActivity.class,
                new Intent(Intent.ACTION_VIEW, ProviderContract.buildVenueUri(GRILL))).setup().get();

        RecyclerView sections = (RecyclerView) venue.findViewById(R.id.recycler_view);
        // The tip sits in the last section and is only bound once scrolled into view, so each poll
        // scrolls to the last item and then looks for the tip text.
        TextView tip = AppRun.await(() -> {
            sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
            return (TextView) sections.findViewById(R.id.tip_text);
        }, 30000);
        // The screen wraps the tip's text in quotes.
        assertEquals("\"Try the fish tacos.\"", tip.getText().toString());
    }

    @Test
    public void aPlaceRatedIsUploadedToTheServer() throws Exception {
        openPlaces();
        // Takes the _id of a POI row, with no selection, once one exists.
        String poi = AppRun.await(() -> AppRun.string(ProviderContract.poiUri, "_id", null), 30000);
        // The id is parsed back to a long because buildPoiUri takes one.
        POIInfoActivity info = Robolectric.buildActivity(POIInfoActivity.class,
                new Intent(Intent.ACTION_VIEW, ProviderContract.buildPoiUri(Long.parseLong(poi)))).setup().get();
        MyRatingView form = (MyRatingView) info.findViewById(R.id.rating_my_rating_view);
        ((RatingBar) form.findViewById(R.id.my_rating_rating_bar)).setRating(4);
        ((EditText) form.findViewById(R.id.my_rating_comment)).setText("Worth the walk");
        ((EditText) form.findViewById(R.id.my_rating_name)).setText("Ann");

        // Submitting uploads the rating in the background, so the test then watches the server
        // side.
        form.findViewById(R.id.my_rating_button).performClick();

        // the stand-in feed host lists it among the place's comments
        String ratings = new BuildTimeParams().provide_FEED_API_URL() + "ratable/" + poi + "/ratings";
        // Polls the ratings URL over a real connection, for up to 30 s, until the comment text
        // appears.
        AppRun.await(() -> read(ratings).contains("Worth the walk") ? Boolean.TRUE : null, 30000);
    }

    @Test
    public void theGalleryShowsTheSelectedTour() throws Exception {
        // the graph tier of the bundle's tours downloaded, as the offer of offline use starts it
        Robolectric.buildActivity(ProvisioningActivity.class,
                new Intent("hu.belmevo.PARTIAL", ProviderContract.buildBundleUri(AppRun.bundleRowId()))).setup();
        // Provisioning runs in the background, so this waits up to 60 s for nodes of tour 3501 to
        // be in the provider.
        AppRun.await(() -> AppRun.count(ProviderContract.nodeUri, "tour=?", "3501") > 0 ? Boolean.TRUE : null, 60000);
        // The same BelmeVo instance the screens get from the graph, so the selection below is what
        // the gallery sees.
        BelmeVo belmeVo = AppRun.provided("belmeVoProvider");
        // as the tour's map selects it
        belmeVo.setCity(belmeVo.getTourByUri(ProviderContract.buildTourUri(3501)));

        // GalleryActivity is built with no intent and shows the tour set on belmeVo above.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();

        ListView list = (ListView) gallery.findViewById(android.R.id.list);
        assertTrue(list.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only the start of input, so one next() returns the whole
            // body, and an empty body gives "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
