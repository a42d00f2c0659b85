/*
 * Builds SettingsImpl on a private EventBus with a vibrate helper over Robolectric's system
 * services, and registers the test itself so every MediaMountState posted on that bus is recorded.
 * mobileNetwork puts a connected mobile NetworkInfo with the chosen roaming flag into the shadow
 * ConnectivityManager; NetworkRestriction reads it from there, and NetworkStatus events carry it
 * to the vibration check. The tests change the roaming choice through setDataRoamingAllowed and
 * observe isSatisfied, the recorded events and the shadow vibrator.
 */
package hu.belmevo.settings;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.os.Vibrator;

import com.dordalix.sdk.event.MediaMountState;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.vibrate.VibrateHelperImpl;

import de.greenrobot.event.EventBus;

import hu.belmevo.network.NetworkRestriction;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The data-roaming setting: while roaming, the network is restricted until the user allows mobile
 * data; the first roaming notice before any choice vibrates.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRoamingSettingTest {

    private final EventBus eventBus = new EventBus();
    /**
     * Filled by onEvent. This EventBus delivers in the posting thread during post, so the list is
     * complete as soon as a setting call returns.
     */
    private final List<MediaMountState> changes = new ArrayList<>();
    private Application app;
    private ConnectivityManager connectivity;
    private SettingsImpl settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        settings = new SettingsImpl(eventBus, new VibrateHelperImpl(
                (PowerManager) app.getSystemService(Context.POWER_SERVICE),
                (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE), app));
        eventBus.register(this);
    }

    /**
     * Found by the bus through its onEvent naming convention; the parameter type limits it to
     * MediaMountState posts.
     */
    public void onEvent(MediaMountState change) {
        changes.add(change);
    }

    /**
     * Subtype 0 and available true give a usable connected mobile network. The info is returned so
     * a test can also post it inside a NetworkStatus.
     */
    private NetworkInfo mobileNetwork(boolean roaming) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        info.setRoaming(roaming);
        shadowOf(connectivity).setActiveNetworkInfo(info);
        return info;
    }

    @Test
    public void roamingRestrictsTheNetworkUntilTheUserAllowsIt() {
        NetworkRestriction restriction = new NetworkRestriction(settings, connectivity);
        mobileNetwork(true);
        // true here means the restriction applies: the device is roaming on mobile data and no
        // choice has been made.
        assertTrue(restriction.isSatisfied());

        settings.setDataRoamingAllowed(true);

        // Allowing roaming lifts the restriction at once, with no new network info needed.
        assertFalse(restriction.isSatisfied());
        // Setting the same value again must post nothing, which is why exactly one event is
        // expected for two calls.
        settings.setDataRoamingAllowed(true);
        assertEquals(1, changes.size());
        assertTrue(changes.get(0).isMounted());
    }

    @Test
    public void aHomeNetworkIsNeverRestricted() {
        NetworkRestriction restriction = new NetworkRestriction(settings, connectivity);
        mobileNetwork(false);
        // Even with roaming refused, a network that is not roaming leaves the restriction
        // unsatisfied.
        settings.setDataRoamingAllowed(false);

        assertFalse(restriction.isSatisfied());
    }

    @Test
    public void roamingVibratesOnlyBeforeAnyChoice() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // First roaming notice with no stored choice, so the helper starts the vibrator.
        eventBus.post(new NetworkStatus(mobileNetwork(true)));
        assertTrue(shadowOf(vibrator).isVibrating());

        // Cancelling clears the shadow's vibrating state, so the later check sees only what the
        // second notice does.
        vibrator.cancel();
        // Any stored choice, even a refusal, must stop the same roaming notice from vibrating.
        settings.setDataRoamingAllowed(false);
        eventBus.post(new NetworkStatus(mobileNetwork(true)));

        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
