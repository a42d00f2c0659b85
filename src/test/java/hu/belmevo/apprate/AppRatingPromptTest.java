/*
 * Drives AppRatingModelImpl with a real EventBus, the app's default SharedPreferences, a Wi-Fi
 * check over Robolectric's ConnectivityManager, and a clock that reports the field now. The tests
 * move now forward by hand. Listening is posted as MediaRemovedEvent with an advance mode, the
 * user's answer as AppRatingEvent, and shouldShowRating is asked after each step. Building a
 * second model over the same preferences shows what survives a restart.
 */
package hu.belmevo.apprate;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaRemovedEvent;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * When the app asks to be rated: on Wi-Fi, once the user is retained (ten items heard, or one
 * played at its place) or has downloaded a bundle, at most once a day; never again after the user
 * rated or refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatingPromptTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long DAY = 86400000L;

    private final EventBus eventBus = new EventBus();
    private SharedPreferences preferences;
    private WifiAvailable wifi;
    private long now = 10 * DAY;
    /**
     * Both time sources return now, so moving the field moves the model's clock; isDaylightTime
     * always answers false.
     */
    private final TimeProvider clock = new TimeProvider() {
        @Override
        public long currentMillis() {
            return now;
        }

        @Override
        public boolean isDaylightTime(long millis) {
            return false;
        }

        @Override
        public long millisAt(Location location) {
            return now;
        }

        @Override
        public TimeZone timeZone() {
            return TimeZone.getDefault();
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is the starting state for every test; the second test later
        // swaps it for a mobile one.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        wifi = new WifiAvailable(connectivity);
    }

    private AppRatingModelImpl model() {
        // Each call builds a new model over the same preferences, so whatever a previous model
        // saved there carries over.
        return new AppRatingModelImpl(eventBus, wifi, preferences, clock, true);
    }

    private void heard(MediaQueue.AdvanceMode mode) {
        // Only the advance mode varies between calls; the item is null and the last argument is
        // always true.
        eventBus.post(new MediaRemovedEvent(null, mode, true));
    }

    @Test
    public void aRetainedUserIsAskedOnceADayUntilRatingOrRefusing() {
        AppRatingModelImpl rating = model();
        // Nine user-advanced items are one short of the threshold, and the tenth makes the prompt
        // due.
        for (int i = 0; i < 9; i++) {
            heard(MediaQueue.AdvanceMode.USER);
        }
        assertFalse(rating.shouldShowRating());
        heard(MediaQueue.AdvanceMode.USER);
        assertTrue(rating.shouldShowRating());

        // later hides the prompt until more than a day has passed, so it shows again DAY + 1 ms
        // after the choice.
        eventBus.post(new AppRatingEvent(AppRatingChoice.later));
        assertFalse(rating.shouldShowRating());
        now += DAY + 1;
        assertTrue(rating.shouldShowRating());

        // refuse is final: two days on it stays hidden, and a new model over the same preferences
        // stays hidden too.
        eventBus.post(new AppRatingEvent(AppRatingChoice.refuse));
        now += 2 * DAY;
        assertFalse(rating.shouldShowRating());
        assertFalse(model().shouldShowRating());
    }

    @Test
    public void anItemPlayedAtItsPlaceOrADownloadedBundleIsEnoughButOnlyOnWifi() {
        AppRatingModelImpl rating = model();
        // A single LOCATION-mode item is enough where USER mode needed ten.
        heard(MediaQueue.AdvanceMode.LOCATION);
        assertTrue(rating.shouldShowRating());

        // Clearing the preferences drops the listening history, so a fresh model with only a
        // download count of 1 shows the prompt.
        preferences.edit().clear().putInt("num_bundle_downloaded", 1).commit();
        assertTrue(model().shouldShowRating());

        // With the active network switched to mobile, the same preferences no longer produce a
        // prompt.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                        true, NetworkInfo.State.CONNECTED));
        assertFalse(model().shouldShowRating());
    }
}
