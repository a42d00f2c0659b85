package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.dordalix.sdk.event.MountEvent;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.AppCreatedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Application builds the real Dagger graph through SdkInjectors, whose eager singletons stop at
 * the copy protection (JsonEnvelopeFactory's placeholder key); behind it, the Application injects
 * itself, keeps the device id and posts that it was created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelmeVoApplicationStartTest.RecordingApplication.class)
public class BelmeVoApplicationStartTest {

    /** The app's Application behind its check, with a subscriber on the app's bus before its onCreate. */
    public static class RecordingApplication extends BehindCopyProtection {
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
    public void eagerSingletonsStopAtTheEnvelopeKeyAndTheAppStartsBehindIt() {
        RecordingApplication app = (RecordingApplication) RuntimeEnvironment.getApplication();

        assertTrue(String.valueOf(app.refusal), names(app.refusal, "JsonEnvelopeFactory"));
        assertSame(EventBus.getDefault(), app.eventBus);
        assertEquals(1, app.created.size());
        assertEquals("A#0123abcd", app.device.getDeviceId());
        assertEquals("A#0123abcd", app.getSharedPreferences("hu.belmevo.prefs", Context.MODE_PRIVATE)
                .getString("DEVICE_ID", null));
    }

    @Test
    public void storageMountedAndUnmountedWhileTheAppRunsIsPostedOnTheBus() {
        RecordingApplication app = (RecordingApplication) RuntimeEnvironment.getApplication();
        // as the system sends them: the media broadcasts name the storage by its file uri
        Uri storage = Uri.fromFile(Environment.getExternalStorageDirectory());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, storage));
        ShadowLooper.idleMainLooper();
        assertTrue(app.eventBus.getStickyEvent(MountEvent.class).isMounted());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, storage));
        ShadowLooper.idleMainLooper();
        assertFalse(app.eventBus.getStickyEvent(MountEvent.class).isMounted());
    }

    /** Whether the error or its causes name the class, in their messages or where they were thrown. */
    private static boolean names(Throwable t, String className) {
        for (; t != null; t = t.getCause()) {
            if (String.valueOf(t.getMessage()).contains(className)) {
                return true;
            }
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().endsWith("." + className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
