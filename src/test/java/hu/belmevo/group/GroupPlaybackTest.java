package hu.belmevo.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import hu.belmevo.BundleRoamingMapActivity;
import hu.belmevo.TourMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupPlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void explore() throws Exception {
        app.getContentResolver().acquireContentProviderClient(app.getPackageName()).close();
        try {
            Robolectric.buildActivity(BundleRoamingMapActivity.class).setup();
            System.out.println("BUNDLE MAP OK");
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            Robolectric.buildActivity(TourMapActivity.class).setup();
            System.out.println("TOUR MAP OK");
        } catch (Throwable t) { t.printStackTrace(System.out); }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
