/*
 * Opens tour 3501's info screen with a VIEW intent on its tour URI, presses the share menu item
 * and checks the e-mail intent it produces. The server is started once for the class. The store is
 * loaded after storage is mounted and write permission is granted.
 */
package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.dordalix.sdk.ProviderContract;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * With the stand-in server's store loaded: a tour's screen, opened as the bundle's tour list opens
 * it, tells a friend by an e-mail that names the tour and links its bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class TellAFriendTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void tellAFriendOnATourOpensAnEmailNamingTheTourAndItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device with its storage mounted, which the app was let write at its first start
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Loading follows the storage and permission setup above, so it runs with both in place.
        AppRun.loadStore();
        TourInfoActivity tour = Robolectric.buildActivity(TourInfoActivity.class, new Intent(Intent.ACTION_VIEW,
                ProviderContract.buildTourUri(3501), app, TourInfoActivity.class)).setup().get();
        shadowOf(tour).clickMenuItem(R.id.share);

        // The e-mail intent may be started off the click's own call, so AppRun.await is given
        // 30000 ms to return the next started activity.
        Intent email = AppRun.await(() -> shadowOf(app).getNextStartedActivity(), 30000);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Check out Main Street & Boardwalk", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body links the bundle through a belmevo URI built from AppRun.BUNDLE, and trim drops
        // any whitespace around the body.
        assertEquals("Have a look at Main Street & Boardwalk in this city guide app: belmevo://bundle:"
                + AppRun.BUNDLE, email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim());
    }
}
