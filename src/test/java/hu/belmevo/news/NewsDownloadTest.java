package hu.belmevo.news;

import android.app.Application;
import android.os.Environment;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dordalix.sdk.KeyValuePairsImpl_Factory;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.ramp.IntListener;
import com.fasterxml.jackson.core.JsonFactory;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The news as the start-up gets it: the lookup table and then this app's page in the device
 * language (English as the fallback) from the stand-in server's news host, shown until the user
 * has seen it.
 * <p>
 * Pending until FileDownloadJobFactoryImpl compiles (it builds CachedFileDownload and
 * ConditionalDownload with arguments their constructors lack: the core helper's downloads).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDownloadTest {

    private NewsController news;
    private File newsFile;

    @Before
    public void setUp() {
        StandInServer.start();
        // room on the device for the downloads
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Application app = RuntimeEnvironment.getApplication();
        BuildTimeParams params = new BuildTimeParams();
        FileSystem files = FileSystemImpl_Factory.newFileSystemImpl(app, app.getFilesDir(), app.getCacheDir(),
                app.getFilesDir(), app.getFilesDir());
        FileDownloadJobFactoryImpl downloads = new FileDownloadJobFactoryImpl(
                new NetworkProxyImpl(new JsonFactory(), files),
                new InternetAvailable((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)),
                files, new DaoFileImpl(app));
        NewsLocatorStrategyImpl locator = new NewsLocatorStrategyImpl(downloads, files,
                new ObjectMapperProvider().getObjectMapper(), params.provide_NEWS_DOWNLOAD_URL(),
                params.provide_APP_SHOP_ID(), true, params.provide_APP_VERSION_CODE());
        news = new NewsController(downloads,
                KeyValuePairsImpl_Factory.newKeyValuePairsImpl(new DatabaseProxyImpl(app, Runnable::run), false,
                        Runnable::run),
                Conditions.NEVER, files, locator);
        newsFile = new File(URI.create(news.getUrl()));
    }

    @Test
    public void theNewsIsDownloadedAndShownUntilSeen() throws Exception {
        news.downloadIfNeeded(IntListener.NO_OP, Conditions.NEVER);

        assertTrue(news.shouldShow());
        assertTrue(new String(Files.readAllBytes(newsFile.toPath()), StandardCharsets.UTF_8).contains("Summer in Daytona Beach"));

        news.markSeen();

        assertFalse(news.shouldShow());
    }
}
