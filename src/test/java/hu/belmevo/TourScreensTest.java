package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.location.LocationService;
import com.dordalix.sdk.media.MediaQueue;

import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.fragment.dialogs.ExitDialog;
import hu.belmevo.guide.GuideService;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.standin.StandInServer;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * With the stand-in server's store loaded: from the city to its bundle, the bundle's tours, a
 * tour's screen, whose Start provisions the bundle's graph and opens the tour's map, where the
 * guide plays the tour's first stop and, on foot, navigates to the tour; of a bought tour, it plays
 * the stops as the GPS reaches them, and the home screen's Exit stops the location and guide services.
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
        AppRun.<GuideImpl>provided("guideProvider2").startStateMachine();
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

    /** From the city's bundle to its tours, the tour's screen and its Start, to the tour's map. */
    private TourMapActivity startTour(CityActivity city, long tourId) throws Exception {
        click((ListView) city.findViewById(R.id.city_content_list), AppRun.bundleRowId());

        BundleInfoActivity bundle = next(BundleInfoActivity.class);
        assertEquals(AppRun.BUNDLE, bundle.getBundle().getBundleId());
        // the bundle's page, once fetched, links its tours
        WebView page = AppRun.await(() -> {
            WebView view = find(bundle.getWindow().getDecorView(), WebView.class);
            return view != null && shadowOf(view).getLastLoadedUrl() != null ? view : null;
        }, 30000);
        Matcher link = Pattern.compile("href=\"(pg:showBundleTours:[^\"]+)\"").matcher(
                new String(Files.readAllBytes(Paths.get(URI.create(shadowOf(page).getLastLoadedUrl()).getPath())), "UTF-8"));
        assertTrue(link.find());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1));

        BundleToursActivity tours = next(BundleToursActivity.class);
        click(find(tours.getWindow().getDecorView(), ListView.class), tourId);

        TourInfoActivity tour = next(TourInfoActivity.class);
        assertEquals(tourId, tour.getTour().getTourId());
        shadowOf(tour).clickMenuItem(R.id.start_tour);

        // the bundle's graph is downloaded first, then the map opens
        next(ProvisioningActivity.class);
        TourMapActivity map = next(TourMapActivity.class);
        assertEquals(ProviderContract.buildTourUri(tourId), map.getIntent().getData());
        return map;
    }

    private CityActivity city() {
        return Robolectric.buildActivity(CityActivity.class, new Intent(Intent.ACTION_VIEW,
                ProviderContract.buildCityUri(AppRun.CITY), app, CityActivity.class)).setup().get();
    }

    @Test
    public void aTourOfTheCityStartsOnItsMapAndTheGuidePlaysItsFirstStop() throws Exception {
        CityActivity city = city();
        assertEquals("Daytona Beach", city.getSupportActionBar().getTitle().toString());
        TourMapActivity map = startTour(city, TOUR);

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

    @Test
    public void anOwnedToursGuideHearsTheGpsAtItsStopsAndExitStopsTheServices() throws Exception {
        // a purchase check that passed, and a user who let the app know the device's location
        AppRun.<BundleOwnershipUpdateStrategy>provided("factoryProvider3").markInAppOwned(AppRun.BUNDLE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        CityActivity city = city();
        TourMapActivity map = startTour(city, 3502);
        // Android creates the location service the screens asked for
        Intent started = shadowOf(app).getAllStartedServices().stream().filter(intent ->
                intent.filterEquals(new Intent(app, LocationService.class))).findFirst().get();
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        // On foot to the tour's start: the guide plays each stop's audio (a minute long) as the
        // walker reaches it, the first, then, once it has ended, the second.
        map.findViewById(R.id.goto_start_button).performClick();
        map.findViewById(R.id.pedestrian_navigation_button).performClick();
        GuideImpl guide = AppRun.provided("guideProvider2");
        AppRun.await(() -> guide.isTracking() ? true : null, 5000);
        MediaQueue queue = AppRun.provided("mediaQueueProvider");
        assertNull(queue.current());
        walkTo(29.2107, -81.0204, 2);
        awaitPlaying(queue, "db_t2_riverfront.wav");
        walkTo(29.2094, -81.0196, 8);
        awaitPlaying(queue, "db_t2_ballpark.wav");

        // back on the home screen, Exit stops both services and closes it
        city.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        ExitDialog exit = (ExitDialog) city.getSupportFragmentManager().findFragmentByTag("exit");
        ((AlertDialog) exit.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(GuideService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(city.isFinishing());
    }

    @Test
    public void aCityNotInTheStoreClosesItsScreen() {
        // the store holds the one city, AppRun.CITY
        CityActivity city = Robolectric.buildActivity(CityActivity.class, new Intent(Intent.ACTION_VIEW,
                ProviderContract.buildCityUri(AppRun.CITY + 1), app, CityActivity.class)).create().get();
        assertTrue(city.isFinishing());
    }

    private long time = System.currentTimeMillis();

    /** GPS fixes at the point, 10 s apart. */
    private void walkTo(double latitude, double longitude, int fixes) {
        for (int i = 0; i < fixes; i++) {
            AppRun.gpsFix(latitude, longitude, time += 10000, SystemClock.elapsedRealtimeNanos());
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        }
    }

    private static void awaitPlaying(MediaQueue queue, String fileName) throws Exception {
        AppRun.await(() -> queue.getPlayer().isPlaying() ? true : null, 30000);
        assertEquals(fileName, queue.current().getResourceItem().getFileName());
    }
}
