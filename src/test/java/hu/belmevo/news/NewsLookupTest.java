/*
 * Runs NewsLocatorStrategyImpl with a download factory that always fails, so each lookup reads the
 * table stored in the files directory. It checks which page name comes back for a given app id,
 * edition flag and version code. Each test writes that file first, and a new locator is built for
 * every call.
 */
package hu.belmevo.news;

import android.app.Application;

import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.ValidatableDownload;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Where the news is: the downloaded lookup table names a page per version code (or "*") and per
 * app id, edition (LITE or MAIN) or "*"; "REMOVE" tells the app to drop its news. Offline, the
 * table stored last is read.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsLookupTest {

    private FileSystem fileSystem;
    private DownloadFactory offline;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Every directory of the file system points at the app's files or cache dir, so the stored
        // table lives where the locator reads it.
        fileSystem = FileSystemImpl_Factory.newFileSystemImpl(app, app.getFilesDir(), app.getCacheDir(),
                app.getFilesDir(), app.getFilesDir());
        // Any method called on this download throws IOException, so a fetch never succeeds.
        final ValidatableDownload failing = (ValidatableDownload) Proxy.newProxyInstance(
                ValidatableDownload.class.getClassLoader(), new Class<?>[]{ValidatableDownload.class},
                (proxy, method, args) -> {
                    throw new IOException("offline");
                });
        // Every factory method returns that failing download, whatever its arguments.
        offline = (DownloadFactory) Proxy.newProxyInstance(DownloadFactory.class.getClassLoader(),
                new Class<?>[]{DownloadFactory.class}, (proxy, method, args) -> failing);
    }

    private String locate(String appId, boolean lite, int versionCode) {
        // The base URL is never reached, because every download fails. The lite flag and
        // versionCode pick the entry in the stored table.
        return new NewsLocatorStrategyImpl(offline, fileSystem, new ObjectMapperProvider().getObjectMapper(),
                "http://127.0.0.1:9/news/", appId, lite, versionCode).locate();
    }

    private void storeTable(String json) throws IOException {
        // Overwrites the stored table under the file name the locator reads when offline.
        Files.write(fileSystem.resolveInFilesDir("news_url_lookup.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theServersTableGivesThisAppItsNewsAndOthersARemoval() throws IOException {
        try (InputStream table = getClass().getResourceAsStream("/standin/news/news-android.json")) {
            // REPLACE_EXISTING, so a table already in the files dir is replaced rather than
            // causing the copy to fail.
            Files.copy(table, fileSystem.resolveInFilesDir("news_url_lookup.json").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }

        assertEquals("daytona", locate("DaytonaBeach_lite", true, 1));
        // The same table answers REMOVE for a different app id.
        assertEquals("REMOVE", locate("Other_lite", true, 1));
    }

    @Test
    public void anEntryForTheVersionWinsAndTheRestFallBackToTheWildcard() throws IOException {
        // Version 7 has only a MAIN entry, while the wildcard row has a LITE entry and a wildcard
        // entry.
        storeTable("{\"7\": {\"MAIN\": \"v7\"}, \"*\": {\"LITE\": \"lite\", \"*\": \"all\"}}");

        // The MAIN edition at version 7 matches the exact row.
        assertEquals("v7", locate("Any", false, 7));
        // The lite edition at version 7 finds no LITE entry in row 7, so it falls back to the
        // wildcard row's LITE entry.
        assertEquals("lite", locate("Any", true, 7));
        // Version 8 has no row, so the wildcard row is used. It has no MAIN entry, so its wildcard
        // entry answers.
        assertEquals("all", locate("Any", false, 8));
    }
}
