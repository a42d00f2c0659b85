/*
 * Drives the settings screen under Robolectric. Each test builds a fresh SettingsActivity only
 * after storage write is granted and stats are registered for external storage. Tests click its
 * views and dialogs, then check files on disk, started intents and whether the screen is
 * finishing. The server is started once for the class, before any activity is built. Language
 * picks reach the test through the default EventBus, on which only the language test registers,
 * and tearDown unregisters after every test.
 */
package hu.belmevo;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalix.sdk.bundle.event.BundleKey;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.ramp.IntListener;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.dialogs.LanguageDialog;
import hu.belmevo.settings.SettingsActivity;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings as a user meets them (real Application, graph and screens): the content reset with
 * its confirmation, the about screen, and the language dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keys posted on the bus, in order of arrival; it is filled only while this instance is
     * registered.
     */
    private final List<BundleKey> picked = new ArrayList<>();
    private SettingsActivity settings;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // Permission and storage stats are set before the activity is built, because setup() runs
        // its creation at once.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its onEvent name for each posted BundleKey while this instance is
     * registered.
     */
    public void onEvent(BundleKey key) {
        picked.add(key);
    }

    /** The dialog on screen once the main looper has run, waiting for background work. */
    private static AlertDialog shownDialog(int messageId) throws InterruptedException {
        String message = RuntimeEnvironment.getApplication().getString(messageId);
        // Background work gets up to 20 seconds. Each round idles the main looper so that posted
        // dialog code runs, then sleeps 20 ms.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Matching on the message skips an older dialog still returned as the latest, e.g. the
            // reset_hard confirmation while reset_complete is awaited.
            if (dialog != null && dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf(dialog).getMessage()))) {
                return dialog;
            }
            Thread.sleep(20);
        }
        // At the deadline the test fails, naming the message it waited for.
        throw new AssertionError("no dialog: " + message);
    }

    @Test
    public void aConfirmedResetDeletesTheContentAndLeavesTheApp() throws Exception {
        assertEquals("Settings", settings.getSupportActionBar().getTitle().toString());
        // content the app downloaded: the news, beside the content database
        settings.newsController.downloadIfNeeded(IntListener.NO_OP, Conditions.NEVER);
        // The news URL is a file URI, so it maps straight to the local file the download wrote.
        File news = new File(URI.create(settings.newsController.getUrl()));
        File database = app.getDatabasePath("belmevo.db");
        assertTrue(news.exists() && database.exists());

        // Reset asks first: only the positive button of reset_hard goes on, and reset_complete
        // shows once deletion has run.
        settings.findViewById(R.id.reset).performClick();
        shownDialog(R.string.reset_hard).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog complete = shownDialog(R.string.reset_complete);

        // Deletion is checked while the completion dialog is still open, before it is dismissed.
        assertFalse(news.exists());
        assertFalse(database.exists());
        complete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving the app means starting the launcher's home intent and finishing the settings
        // screen.
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theAboutScreenShowsTheVersion() {
        // The intent the about button started is reused to build AboutActivity, as Android would.
        settings.findViewById(R.id.about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("About", screen.getSupportActionBar().getTitle().toString());

        assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void thePickedLanguageIsPostedAndCancellingLeavesTheScreen() {
        EventBus.getDefault().register(this);
        // The dialog is given language codes, but its rows show names, so the German row is found
        // by its shown label.
        LanguageDialog.newInstance(R.string.choose_language, app.getResources().getStringArray(R.array.language_codes))
                .show(settings.getSupportFragmentManager(), "LanguageDialog");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // If no row reads Deutsch this stays -1; if several do, the last one wins.
        int german = -1;
        for (int i = 0; i < list.getCount(); i++) {
            german = "Deutsch".equals(list.getAdapter().getItem(i).toString()) ? i : german;
        }

        // The assertion right after relies on the click posting its key before it returns.
        list.performItemClick(null, german, german);

        assertEquals("de", picked.get(0).getKey());
        assertFalse(settings.isFinishing());
        // A second dialog with a fixed two-code list is only cancelled, which finishes the
        // settings screen instead of posting a key.
        LanguageDialog.newInstance(R.string.choose_language, new String[]{"en", "de"})
                .show(settings.getSupportFragmentManager(), "LanguageDialog");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
    }
}
