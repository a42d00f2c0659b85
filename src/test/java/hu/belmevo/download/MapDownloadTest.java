package hu.belmevo.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.skobbler.ngx.SKMaps;

import hu.belmevo.AppRun;
import hu.belmevo.apploader.ForcedBundleProvider;
import hu.belmevo.apploader.states.MapDownloadStarter;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The offline map download the app's start-up starts for its downloaded bundles' cities, against
 * the stand-in server's map package.
 */
@RunWith(RobolectricTestRunner.class)
public class MapDownloadTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void theStartUpsMapDownloadStoresTheCitysMapAndReportsItComplete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.loadStore();
        // the bundle as its download leaves it (completed), and the map library as the start has it
        AppRun.<RemoteImporterFactory>provided("remoteImporterFactoryProvider")
                .createUarTask(AppRun.BUNDLE, IntListener.NO_OP).executeOnExecutor(Runnable::run);
        AppRun.startMaps();

        // the start-up's map download task, as StateFactory makes it
        new MapDownloadStarter(app, AppRun.<ForcedBundleProvider>provided("forcedBundleProvider"),
                AppRun.<WifiAvailable>provided("wifiAvailableProvider")).call();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MapDownloadService.class, started).create().startCommand(0, 1);

        NotificationManager notifications = AppRun.provided("notificationManagerProvider");
        Notification done = AppRun.await(() -> {
            Notification last = shadowOf(notifications).getNotification((int) (AppRun.CITY + 20000));
            return last == null || (last.flags & Notification.FLAG_ONGOING_EVENT) != 0 ? null : last;
        }, 30000);
        assertEquals(app.getString(R.string.map_download_complete), shadowOf(done).getContentText());
        // where Scout installs the city's offline package from
        File map = new File(AppRun.<File>provided("cityPathProvider"), "daytona_beach.skm");
        assertArrayEquals(getClass().getResourceAsStream("/standin/maps/daytona_beach.skm").readAllBytes(),
                Files.readAllBytes(map.toPath()));
    }

    @Test
    public void aMapDownloadWithNoRoomLeftKeepsTheCitysEarlierMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.loadStore();
        importBundle();
        AppRun.startMaps();
        // the map an earlier version stored for the city, and a device with no room left
        File earlierMap = new File(AppRun.<File>provided("cityPathProvider"), AppRun.CITY + ".mar");
        Files.write(earlierMap.toPath(), new byte[] {1, 2, 3});
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 0, 0);

        runMapDownload();
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(earlierMap.toPath()));
    }

    @Test
    public void aMapDownloadWhoseMapLibraryCannotStartReportsItFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user has not let the app write to storage, which the map library needs to start
        AppRun.loadStore();
        importBundle();
        freshMapLibrary();

        assertEquals(app.getString(R.string.download_map_error), runMapDownload());
    }

    @Test
    public void aMapUpdateWhoseMapLibraryCannotStartReportsItFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the city's map as an earlier download stored it, checked for an update without storage
        AppRun.loadStore();
        importBundle();
        freshMapLibrary();
        String map = new BuildTimeParams().provide_MAP_ROOT_URL() + "daytona_beach.skm";
        Files.write(new File(AppRun.<File>provided("cityPathProvider"), "daytona_beach.skm").toPath(), new byte[] {1});
        AppRun.<FileTagStore>provided("fileTagStoreProvider")
                .putTag(map, new URL(map).openConnection().getHeaderField("ETag"));

        assertEquals(app.getString(R.string.update_map_error), runMapDownload());
    }

    private static void importBundle() throws Exception {
        AppRun.<RemoteImporterFactory>provided("remoteImporterFactoryProvider")
                .createUarTask(AppRun.BUNDLE, IntListener.NO_OP).executeOnExecutor(Runnable::run);
    }

    /** The map library as a new process has it, before it is initialized. */
    private static void freshMapLibrary() throws ReflectiveOperationException {
        Field settings = SKMaps.class.getDeclaredField("initSettings");
        settings.setAccessible(true);
        settings.set(SKMaps.getInstance(), null);
    }

    /** Runs the start-up's map download and gives the text of its finished notification. */
    private static CharSequence runMapDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new MapDownloadStarter(app, AppRun.<ForcedBundleProvider>provided("forcedBundleProvider"),
                AppRun.<WifiAvailable>provided("wifiAvailableProvider")).call();
        Robolectric.buildService(MapDownloadService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        NotificationManager notifications = AppRun.provided("notificationManagerProvider");
        Notification done = AppRun.await(() -> {
            Notification last = shadowOf(notifications).getNotification((int) (AppRun.CITY + 20000));
            return last == null || (last.flags & Notification.FLAG_ONGOING_EVENT) != 0 ? null : last;
        }, 30000);
        return shadowOf(done).getContentText();
    }
}
