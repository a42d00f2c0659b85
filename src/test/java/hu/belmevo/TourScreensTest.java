package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dordalix.sdk.ProviderContract;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the stand-in server's store loaded: the city, its bundle and a tour are opened by
 * ACTION_VIEW on their content URIs, which the manifest's MIME type filters route to their
 * screens, and the tour's screen starts the tour on its map.
 */
@RunWith(RobolectricTestRunner.class)
public class TourScreensTest {

    private static final long CITY = 563;
    private static final String BUNDLE = "3501_3502";
    private static final long TOUR = 3501;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void loadStore() throws Exception {
        // granted at the first start
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.run();
    }

    /** The screen Android picks for ACTION_VIEW on the URI, by the type its provider gives. */
    private Intent view(Uri uri, Class<?> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, app.getContentResolver().getType(uri));
        assertEquals(expected.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    @Test
    public void cityBundleAndTourOpenAndTheTourStarts() throws Exception {
        CityActivity city = Robolectric.buildActivity(CityActivity.class,
                view(ProviderContract.buildCityUri(CITY), CityActivity.class)).setup().get();
        assertEquals("Daytona Beach", city.getSupportActionBar().getTitle().toString());

        long bundleRow = city.daoBundle.findBundleById(BUNDLE).getRowId();
        BundleInfoActivity bundle = Robolectric.buildActivity(BundleInfoActivity.class,
                view(ProviderContract.buildBundleUri(bundleRow), BundleInfoActivity.class)).setup().get();
        assertEquals(BUNDLE, bundle.getBundle().getBundleId());

        TourInfoActivity tour = Robolectric.buildActivity(TourInfoActivity.class,
                view(ProviderContract.buildTourUri(TOUR), TourInfoActivity.class)).setup().get();
        assertEquals(TOUR, tour.getTour().getId4());

        shadowOf(tour).clickMenuItem(R.id.start_tour);
        shadowOf(Looper.getMainLooper()).idle();
        Intent provisioning = shadowOf(app).getNextStartedActivity();
        System.out.println("NEXT " + provisioning);
        Object spy = new Spy(); org.robolectric.shadows.ShadowLog.stream = System.out;
        com.dordalix.sdk.di.SdkInjectors.getInjector(app).getInstance(de.greenrobot.event.EventBus.class).register(spy);
        ProvisioningActivity pa = Robolectric.buildActivity(ProvisioningActivity.class, provisioning).setup().get();
        Intent map = null;
        for (long deadline = System.currentTimeMillis() + 30000; map == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            map = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("NEXT " + map + " finishing " + pa.isFinishing() + " " + pa.getSupportFragmentManager().getFragments());
        assertEquals(TourMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(ProviderContract.buildTourUri(TOUR), map.getData());
    }

    public static class Spy {
            public void onEvent(com.dordalix.sdk.bundle.event.BundleResult r) {
                System.out.println("RESULT " + r.getStatus() + " " + r.getBundleId());
            }
    }
}
