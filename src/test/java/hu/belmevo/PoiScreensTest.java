package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.rating.view.MyRatingView;
import com.dordalix.sdk.store.PurchaseCallback;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.map.gallery.GalleryActivity;
import hu.belmevo.standin.StandInServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The POI jobs as a user meets them in the app behind its copy protection (real Application and
 * graph, stand-in server): the store loaded as the start-up would, the city's places listed with
 * its service POIs and the Foursquare venues imported on selecting it, a place searched and
 * opened, a venue with its tips and details, a place rated, the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiScreensTest {

    private static final long CITY = 563;
    private static final String BUNDLE = "3501_3502";
    private static final String GRILL = CITY + "_4b0a7c2df964a520f42123e3";

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** The app behind its copy protection, with what the check keeps from starting started as the app would. */
    @Before
    public void startApp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // Android creates the app's content provider (which sets the content URIs) as the process
        // starts, Robolectric on its first use
        app.getContentResolver().acquireContentProviderClient(app.getPackageName()).close();
        // the guide, as the eager singletons start it when the check lets them
        ((GuideImpl) graph("guideProvider2")).start2();
        // the store, as the start-up's StoreLoadState loads it (the splash stops at the check)
        ((PurchaseCallback) graph("purchaseCallbackProvider")).purchase(IntListener.NO_OP, IntListener.NO_OP,
                Conditions.NEVER, false);
    }

    /** The places of the bundle's city, as its places tape opens them; the city's POIs are imported on selecting it. */
    private POIsActivity openPlaces() throws Exception {
        long bundle = Long.parseLong(string(ProviderContract.bundleUri, "_id", "id=?", BUNDLE));
        POIsActivity places = Robolectric.buildActivity(POIsActivity.class,
                new Intent().setData(ProviderContract.buildBundleUri(bundle))).setup().get();
        await(() -> count(ProviderContract.venueUri, "city=?", String.valueOf(CITY)) > 0 ? Boolean.TRUE : null);
        return places;
    }

    @Test
    public void placesOfTheCityAreListedWithTheImportedVenues() throws Exception {
        POIsActivity places = openPlaces();

        RecyclerView sections = (RecyclerView) places.findViewById(R.id.recycler_view);
        await(() -> sections.getAdapter().getItemCount() > 0 ? Boolean.TRUE : null);
        assertEquals("Boardwalk Grill", string(ProviderContract.venueUri, "name", "id=?", GRILL));
    }

    @Test
    public void aPlaceFoundBySearchOpensItsScreen() throws Exception {
        openPlaces();
        SearchPoiActivity search = Robolectric.buildActivity(SearchPoiActivity.class).setup().get();
        ListView list = (ListView) search.findViewById(android.R.id.list);
        assertTrue(list.getAdapter().getCount() > 1);

        search.onQueryChanged("boardwalk");

        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }

    @Test
    public void aVenueShowsItsTipsAndDetails() throws Exception {
        openPlaces();

        VenueActivity venue = Robolectric.buildActivity(VenueActivity.class,
                new Intent(Intent.ACTION_VIEW, ProviderContract.buildVenueUri(GRILL))).setup().get();

        RecyclerView sections = (RecyclerView) venue.findViewById(R.id.recycler_view);
        TextView tip = await(() -> { System.out.println("DBG items " + sections.getAdapter().getItemCount() + " children " + sections.getChildCount() + " h " + sections.getHeight()); sections.scrollToPosition(sections.getAdapter().getItemCount() - 1); return (TextView) sections.findViewById(R.id.tip_text);});
        assertEquals("\"Try the fish tacos.\"", tip.getText().toString());
    }

    @Test
    public void aPlaceRatedIsUploadedToTheServer() throws Exception {
        openPlaces();
        Thread.sleep(3000); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG pois " + count(ProviderContract.poiUri, null) + " venues " + count(ProviderContract.venueUri, null)
            + " citypois " + count(ProviderContract.buildCityPoisUri(CITY), null));
        String poi = string(ProviderContract.poiUri, "_id", null);
        POIInfoActivity info = Robolectric.buildActivity(POIInfoActivity.class,
                new Intent(Intent.ACTION_VIEW, ProviderContract.buildPoiUri(Long.parseLong(poi)))).setup().get();
        MyRatingView form = (MyRatingView) info.findViewById(R.id.rating_my_rating_view);
        ((RatingBar) form.findViewById(R.id.my_rating_rating_bar)).setRating(4);
        ((EditText) form.findViewById(R.id.my_rating_comment)).setText("Worth the walk");
        ((EditText) form.findViewById(R.id.my_rating_name)).setText("Ann");

        form.findViewById(R.id.my_rating_button).performClick();

        String ratings = new BuildTimeParams().provide_FEED_API_URL() + "ratable/" + poi + "/ratings";
        await(() -> read(ratings).contains("Worth the walk") ? Boolean.TRUE : null);
    }

    @Test
    public void theGalleryShowsTheSelectedTour() throws Exception {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();

        ListView list = (ListView) gallery.findViewById(android.R.id.list);
        assertTrue(list.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** Runs the main looper, its clock going with the real one, until the call gives a non-null value. */
    private static <T> T await(Callable<T> value) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T result = value.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private String string(Uri uri, String column, String selection, String... args) {
        try (Cursor cursor = app.getContentResolver().query(uri, new String[] {column}, selection, args, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, selection, args, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    /** What the graph binds, by the component's provider field (it offers no getter for it). */
    private Object graph(String provider) throws ReflectiveOperationException {
        Object component = field(SdkInjectors.getInjector(app), "component");
        return ((Provider<?>) field(component, provider)).get();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
