package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.media.MediaQueue;

import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.standin.StandInServer;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * With the stand-in server's store loaded: from the city to its bundle, the bundle's tours, a
 * tour's screen, whose Start provisions the bundle's graph and opens the tour's map, where the
 * guide plays the tour's first stop and, on foot, navigates to the tour.
 */
@RunWith(RobolectricTestRunner.class)
public class TourScreensTest {

    private static final long TOUR = 3501;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void loadStore() throws Exception {
        // a device with its storage mounted, which the app was let write at its first start
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // whose media player plays the tour's audio files (a minute each)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppRun.loadStore();
        // what the eager singletons start past check 1: the guide, the bonus balance (prices wait
        // for it), the map library
        AppRun.<GuideImpl>provided("guideProvider2").start2();
        AppRun.<BonusBalance>provided("bonusBalanceProvider").requestBalance();
        AppRun.startMaps();
    }

    /** The screen Android opens for the intent the last screen started (by its data's type). */
    private <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent intent = AppRun.await(() -> shadowOf(app).getNextStartedActivity(), 30000);
        intent.setDataAndType(intent.getData(), intent.resolveType(app));
        assertEquals(expected.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the list's row of the item with this id. */
    private static void click(ListView list, long id) throws Exception {
        int row = AppRun.await(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemIdAtPosition(i) == id) {
                    return i;
                }
            }
            return null;
        }, 30000);
        shadowOf(list).performItemClick(row);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTourOfTheCityStartsOnItsMapAndTheGuidePlaysItsFirstStop() throws Exception {
        CityActivity city = Robolectric.buildActivity(CityActivity.class, new Intent(Intent.ACTION_VIEW,
                ProviderContract.buildCityUri(AppRun.CITY), app, CityActivity.class)).setup().get();
        assertEquals("Daytona Beach", city.getSupportActionBar().getTitle().toString());
        click((ListView) city.findViewById(R.id.city_content_list), AppRun.bundleRowId());

        BundleInfoActivity bundle = next(BundleInfoActivity.class);
        assertEquals(AppRun.BUNDLE, bundle.getBundle().getBundleId());
        // the bundle's page, once fetched, links its tours
        WebView page = AppRun.await(() -> {
            WebView view = find(bundle.getWindow().getDecorView(), WebView.class);
            return view != null && shadowOf(view).getLastLoadedUrl() != null ? view : null;
        }, 30000);
        Matcher link = Pattern.compile("href=\"(pg:showBundleTours:[^\"]+)\"").matcher(
                new String(Files.readAllBytes(Paths.get(URI.create(shadowOf(page).getLastLoadedUrl()))), "UTF-8"));
        assertTrue(link.find());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1));

        BundleToursActivity tours = next(BundleToursActivity.class);
        click(find(tours.getWindow().getDecorView(), ListView.class), TOUR);

        TourInfoActivity tour = next(TourInfoActivity.class);
        assertEquals(TOUR, tour.getTour().getId4());
        shadowOf(tour).clickMenuItem(R.id.start_tour);

        // the bundle's graph is downloaded first, then the map opens
        next(ProvisioningActivity.class);
        TourMapActivity map = next(TourMapActivity.class);
        assertEquals(ProviderContract.buildTourUri(TOUR), map.getIntent().getData());

        // The guide browses the tour and plays its first stop, the one a tour not bought keeps
        // open, from the file it downloads.
        GuideImpl guide = AppRun.provided("guideProvider2");
        assertEquals(GuideState.BROWSE_TOUR, guide.getMode());
        MediaQueue queue = AppRun.provided("mediaQueueProvider");
        AppRun.await(() -> queue.getPlayer().isPlaying() && queue.current().getResourceItem().getFile().exists()
                ? true : null, 30000);
        assertEquals("db_t1_main_street.wav", queue.current().getResourceItem().getFileName());

        // On foot: the guide navigates to the tour's start; as the tour isn't bought (the billing
        // stand-in answers unpaid), it follows no location to trigger the tour's stops.
        map.findViewById(R.id.goto_start_button).performClick();
        map.findViewById(R.id.pedestrian_navigation_button).performClick();
        AppRun.await(() -> guide.getMode() == GuideState.NAVIGATING_TO_TOUR ? true : null, 5000);
        assertFalse(guide.getTarget().isOwned());
        assertFalse(guide.isTracking());
    }
}
