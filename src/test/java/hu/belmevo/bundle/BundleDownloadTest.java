package hu.belmevo.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.bundle.event.SharedInstanceHolder;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.dordalix.sdk.tour.model.TourStore;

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
import org.robolectric.android.controller.ActivityController;

/**
 * Downloading a bundle against the stand-in server: opening it in ProvisioningActivity fetches
 * the city pages and the tours' archives, and imports the tours' nodes, POIs and media. Off the
 * network it offers a retry, which downloads the bundle once the network is back.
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

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that the same network can be restored before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // off the network the connection is refused at once: a task started while the screen is
        // being created has failed before the screen starts
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StandInServer.get().refuseConnections();
        ActivityController<ProvisioningActivity> screen;
        DialogFragment noNetwork;
        try {
            screen = Robolectric.buildActivity(ProvisioningActivity.class,
                    new Intent(Intent.ACTION_VIEW, ProviderContract.buildBundleUri(bundleRowId))).create();
            // SharedInstanceHolder marks that a task was started during create. Only then is there
            // a result to wait for; with no task, the wait would only run out its 30 s.
            if (listener.started) {
                AppRun.await(listener.result::get, 30000);
            }
            screen.start().postCreate(null).resume().visible();
            noNetwork = AppRun.await(() -> (DialogFragment) screen.get().getSupportFragmentManager()
                    .findFragmentByTag(NoNetworkDialog.class.getName()), 10000);
        } finally {
            // The server is started once per class, so it must go back to accepting connections
            // even when the block throws. Otherwise later tests would be refused too.
            StandInServer.get().acceptConnections();
        }
        // getAndSet(null) clears the failed result, so the wait below can only see the result of
        // the retry.
        assertEquals(BundleResult.Status.noNetworkError, listener.result.getAndSet(null).getStatus());

        // The network comes back before the click, so the retry's check finds it.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ((AlertDialog) noNetwork.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(BundleResult.Status.completed, AppRun.await(listener.result::get, 60000).getStatus());
        // The counts, 3 nodes for 3501 and 2 for 3502, are what the server's archives for the two
        // tours hold.
        assertEquals(3, AppRun.count(ProviderContract.nodeUri, "tour=?", "3501"));
        assertEquals(2, AppRun.count(ProviderContract.nodeUri, "tour=?", "3502"));
        assertEquals("Daytona Beach Pier", AppRun.string(ProviderContract.buildPoiUri(900013), "title", null));
        File factory = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files/factory");
        assertTrue(new File(factory, "db_t1_pier.wav").exists());
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void tourImportWhoseExportJobIsUnknownReportsAFailure() throws Exception {
        AppRun.loadStore();
        ResultListener listener = new ResultListener();
        EventBus.getDefault().register(listener);
        // a job id saved by an earlier run that the editor server no longer knows (HTTP 404)
        TourStore tours = AppRun.provided("daoTourProvider");
        // Both of the bundle's tours get the unknown id, so neither has a job the server accepts.
        tours.saveJobId(3501, "expired-job");
        tours.saveJobId(3502, "expired-job");
        RemoteImporterFactory importers = AppRun.provided("remoteImporterFactoryProvider");

        importers.createTourImportTask(AppRun.BUNDLE, IntListener.NO_OP).execute();

        assertEquals(BundleResult.Status.unknownError, AppRun.await(listener.result::get, 30000).getStatus());
        EventBus.getDefault().unregister(listener);
    }

    public static class ResultListener {
        /**
         * onEvent runs on the thread that posts the event, which may not be the test's thread. The
         * AtomicReference and the volatile flag keep the value visible to the test's polling.
         */
        final AtomicReference<BundleResult> result = new AtomicReference<BundleResult>();
        volatile boolean started;

        /**
         * Any SharedInstanceHolder event sets the flag, whatever its contents.
         */
        public void onEvent(SharedInstanceHolder event) {
            started = true;
        }

        public void onEvent(BundleResult event) {
            result.set(event);
        }
    }
}
