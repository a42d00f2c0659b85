package hu.belmevo.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.event.BundleResult;

import de.greenrobot.event.EventBus;

import hu.belmevo.AppRun;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Downloading a bundle against the stand-in server: opening it in ProvisioningActivity fetches
 * the city pages and the tours' archives, and imports the tours' nodes, POIs and media.
 */
@RunWith(RobolectricTestRunner.class)
public class BundleDownloadTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void openingTheBundleDownloadsItsToursWithTheirPoisAndMedia() throws Exception {
        AppRun.loadStore();
        long bundleRowId = AppRun.bundleRowId();
        ResultListener listener = new ResultListener();
        EventBus.getDefault().register(listener);

        Robolectric.buildActivity(ProvisioningActivity.class,
                new Intent(Intent.ACTION_VIEW, ProviderContract.buildBundleUri(bundleRowId))).setup();

        assertEquals(BundleResult.Status.completed, AppRun.await(listener.result::get, 60000).getStatus());
        assertEquals(3, AppRun.count(ProviderContract.nodeUri, "tour=?", "3501"));
        assertEquals(2, AppRun.count(ProviderContract.nodeUri, "tour=?", "3502"));
        assertEquals("Daytona Beach Pier", AppRun.string(ProviderContract.buildPoiUri(900013), "title", null));
        File factory = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files/factory");
        assertTrue(new File(factory, "db_t1_pier.wav").exists());
        EventBus.getDefault().unregister(listener);
    }

    public static class ResultListener {
        final AtomicReference<BundleResult> result = new AtomicReference<BundleResult>();

        public void onEvent(BundleResult event) {
            result.set(event);
        }
    }
}
