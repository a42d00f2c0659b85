package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start with the stand-in server's content: the city, its bundle and a tour are
 * opened by ACTION_VIEW on their content URIs, which the manifest's MIME type filters route to
 * their screens, and the tour's screen starts the tour on its map.
 *
 * Pending until the merged Dagger component compiles (the screens are injected from the graph).
 */
@RunWith(RobolectricTestRunner.class)
public class TourScreensTest {

    private static final long TOUR = 3501;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() throws Exception {
        StandInServer.start();
        AppRun.start();
    }

    /** The screen Android picks for ACTION_VIEW on the URI, by the type its provider gives. */
    private Intent view(Uri uri, Class<?> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, intent.setData(uri).resolveType(app));
        assertEquals(expected.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    @Test
    public void cityBundleAndTourOpenAndTheTourStarts() throws Exception {
        CityActivity city = Robolectric.buildActivity(CityActivity.class,
                view(ProviderContract.buildCityUri(AppRun.CITY), CityActivity.class)).setup().get();
        assertEquals("Daytona Beach", city.getSupportActionBar().getTitle().toString());

        long bundleRow = AppRun.await(AppRun::bundleRowId, 30000);
        BundleInfoActivity bundle = Robolectric.buildActivity(BundleInfoActivity.class,
                view(ProviderContract.buildBundleUri(bundleRow), BundleInfoActivity.class)).setup().get();
        assertEquals(AppRun.BUNDLE, bundle.getBundle().getBundleId());

        TourInfoActivity tour = Robolectric.buildActivity(TourInfoActivity.class,
                view(ProviderContract.buildTourUri(TOUR), TourInfoActivity.class)).setup().get();
        assertEquals(TOUR, tour.getTour().getId4());

        shadowOf(tour).clickMenuItem(R.id.start_tour);
        Intent map = AppRun.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && TourMapActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        }, 30000);
        assertEquals(ProviderContract.buildTourUri(TOUR), map.getData());
    }
}
