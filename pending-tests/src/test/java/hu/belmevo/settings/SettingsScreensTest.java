package hu.belmevo.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalix.sdk.bundle.event.BundleKey;

import de.greenrobot.event.EventBus;

import hu.belmevo.AboutActivity;
import hu.belmevo.AppRun;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.dialogs.LanguageDialog;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings as a user meets them in the app (real Application and graph): the content reset
 * with its confirmation, the about screen, and the language dialog.
 * <p>
 * Pending until BaseBelmeVoActivity compiles (BelmeVo -> RemoteImporterFactory -> TourImportTask) and the
 * merged Dagger component does, and until the graph's eager singletons can be made
 * (AnalyticsArchiver needs a BatchBuilder, whose JsonEnvelopeFactory cannot be made with the
 * placeholder HMAC key).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final List<BundleKey> picked = new ArrayList<>();

    @Before
    public void setUp() {
        StandInServer.start();
    }

    public void onEvent(BundleKey key) {
        picked.add(key);
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    @Test
    public void aConfirmedResetDeletesTheContentAndLeavesTheApp() throws Exception {
        File content = new File(RuntimeEnvironment.getApplication().getFilesDir(), "city/563/city.json");
        assertTrue(content.getParentFile().mkdirs() && content.createNewFile());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.reset).performClick();
        AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog(), 5000);
        press(DialogInterface.BUTTON_POSITIVE);

        AppRun.await(() -> content.exists() ? null : Boolean.TRUE, 20000);
        AlertDialog complete = AppRun.await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        }, 20000);
        complete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theAboutScreenShowsTheVersion() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();

        assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void theLanguageDialogNamesEachLanguageInItselfAndPostsThePick() throws IOException {
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        EventBus.getDefault().register(this);
        LanguageDialog.newInstance(R.string.choose_language, new String[]{"hu", "de", "en"})
                .show(host.getSupportFragmentManager(), "LanguageDialog");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("English", list.getAdapter().getItem(0).toString());
        assertEquals("Deutsch", list.getAdapter().getItem(1).toString());
        assertEquals("Magyar", list.getAdapter().getItem(2).toString());
        list.performItemClick(null, 2, 2);

        assertEquals("hu", picked.get(0).getKey());
    }
}
