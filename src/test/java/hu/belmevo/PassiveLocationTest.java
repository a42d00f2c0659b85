/*
 * Checks that a passive location fix reaches LOService once the receivers that the start enables
 * are on. The test enables both receivers, broadcasts the PG_STARTED action, simulates a GPS fix
 * through the LocationManager shadow, then reads the service intent the app started. The main
 * looper is idled after the broadcast and after the fix, because both are delivered there.
 */
package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import hu.belmevo.location.LOService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Once a start has enabled the receivers, the app keeps hearing of the device's location while it
 * is not running: passive fixes reach the location service.
 */
@RunWith(RobolectricTestRunner.class)
public class PassiveLocationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void passiveFixesReachTheLocationServiceAfterTheStart() {
        // what AppLaunchJob does at the end of a start
        enable(PassiveLocationChangedReceiver.class);
        enable(ProviderBroadcastReceiver.class);
        // Sent only after both receivers are enabled, since a disabled receiver would not be
        // handed the broadcast.
        app.sendBroadcast(new Intent("hu.belmevo.custom.intent.action.PG_STARTED"));
        // Runs the queued broadcast delivery before the fix is simulated.
        ShadowLooper.idleMainLooper();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.21);
        fix.setLongitude(-81.02);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the LocationManager.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        // Null here would mean no service was started, which the next assert catches.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(LOService.class.getName(), service.getComponent().getClassName());
        // The fix travels as a parcelable extra, and its latitude must match the simulated one to
        // within 1e-9.
        Location passed = service.getParcelableExtra(LOService.LOCATION_CHANGE_EXTRA);
        assertEquals(29.21, passed.getLatitude(), 1e-9);
    }

    /**
     * Turns the receiver on in the package manager without killing the app, with the flags the
     * start uses.
     */
    private void enable(Class<?> receiver) {
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, receiver),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
