package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.provider.Settings;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.AppCreatedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Application builds the real Dagger graph through SdkInjectors (the component named by the
 * application_component resource), injects itself and starts the eager singletons.
 *
 * Waits: the component compiles and builds, but the start stops at the eager singletons, as the
 * code has it. ApplicationModule.EagerSingletons takes the AnalyticsArchiver, whose BatchBuilder
 * takes a JsonEnvelopeFactory; that class fails to initialise on the placeholder HMAC key
 * (Hex.decodeHex refuses "REPLACE_WITH_HEX_ENCODED_HMAC_KEY"), so onCreate throws
 * ExceptionInInitializerError before the Application is injected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelmeVoApplicationStartTest.RecordingApplication.class)
public class BelmeVoApplicationStartTest {

    /** The real Application, with a subscriber on the app's bus before its onCreate runs. */
    public static class RecordingApplication extends BelmeVoApplication {
        final List<AppCreatedEvent> created = new ArrayList<AppCreatedEvent>();

        @Override
        public void onCreate() {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
            EventBus.getDefault().register(this);
            super.onCreate();
        }

        public void onEvent(AppCreatedEvent event) {
            created.add(event);
        }
    }

    @Test
    public void onCreatePostsAppCreatedOnTheInjectedBus() {
        RecordingApplication app = (RecordingApplication) RuntimeEnvironment.getApplication();

        assertSame(EventBus.getDefault(), app.eventBus);
        assertEquals(1, app.created.size());
    }

    @Test
    public void injectedDeviceIdComesFromAndroidIdAndIsKept() {
        RecordingApplication app = (RecordingApplication) RuntimeEnvironment.getApplication();

        assertNotNull(app.device);
        assertEquals("A#0123abcd", app.device.getDeviceId());
        assertEquals("A#0123abcd", app.getSharedPreferences("hu.belmevo.prefs", Context.MODE_PRIVATE)
                .getString("DEVICE_ID", null));
    }
}
