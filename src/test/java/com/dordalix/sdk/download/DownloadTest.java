/*
 * Drives content downloads from the download factory against StandInServer, with a real file
 * system in temporary folders. A download cancelled after its first 100-byte chunk leaves a
 * partial file under a directory named from the MD5 of the URL. The next download finds that file
 * and asks only for the rest. A partial file of an older ETag is set aside, not resumed. A
 * conditional download repeated while the ETag still matches receives nothing new. Every result is
 * compared against the bytes in the test resources.
 */
package com.dordalix.sdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.fasterxml.jackson.core.JsonFactory;

import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Content files come through the download factory: a broken download goes on from its partial
 * file with a range request, and a file already fetched is asked for again with its ETag and not
 * sent twice.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * The same relative path is used for the server URL and for the test resource that holds the
     * expected bytes.
     */
    private static final String PATH = "city/563/tour/3501/tour_en.json";

    private static String url;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DownloadFactory downloads;
    private File destination;

    @BeforeClass
    public static void startServer() {
        // The server starts once for the whole class, and the returned base has the content path
        // appended to it.
        url = StandInServer.start() + PATH;
    }

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // room for the downloads on the device's storage
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        FileSystem fileSystem = FileSystemImpl_Factory.newFileSystemImpl(app, folder.newFolder("package"),
                folder.newFolder("cache"), folder.newFolder("factory"), folder.newFolder("media"));
        downloads = new FileDownloadJobFactoryImpl(new NetworkProxyImpl(new JsonFactory(), fileSystem),
                new InternetAvailable((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)),
                fileSystem, new DaoFileImpl(app));
        // Each test downloads into a fresh content folder, so partial files from one test never
        // reach another.
        destination = new File(folder.newFolder("content"), "tour_en.json");
    }

    @Test
    public void brokenDownloadResumesFromItsPartialFile() throws Exception {
        try {
            // cancelled after the first chunk of 100 bytes
            downloads.createDownload(destination, url, null, Conditions.ALWAYS).download(new byte[100]);
            fail("the cancelled download must stop");
        } catch (InterruptedException expected) {
        }
        // A cancelled download never creates the destination. Its bytes stay behind as a partial
        // file.
        assertFalse(destination.exists());

        final List<Integer> totals = new ArrayList<>();
        // The listener records the total reported in each callback. Conditions.NEVER lets the
        // download run to the end.
        downloads.createDownload(destination, url, (total, done) -> totals.add(total), Conditions.NEVER)
                .download(new byte[100]);

        byte[] content = content();
        assertArrayEquals(content, read(destination));
        // only the bytes after the partial file were asked for
        assertEquals(content.length - 100, (int) totals.get(0));
    }

    @Test
    public void partialFileOfAnOlderVersionGivesWayAndTheNextBreakResumes() throws Exception {
        // a partial file of the file's earlier version, named after that version's ETag
        File partials = new File(destination.getParentFile(),
                org.braretro.util.Hex.encodeHex(MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))));
        assertTrue(partials.mkdirs());
        // These 10 bytes are stored under a name other than the current ETag, so they cannot be
        // resumed.
        Files.write(new File(partials, "earlier-version").toPath(), new byte[10]);
        try {
            downloads.createDownload(destination, url, null, Conditions.ALWAYS).download(new byte[100]);
            fail("the cancelled download must stop");
        } catch (InterruptedException expected) {
        }

        final List<Integer> totals = new ArrayList<>();
        downloads.createDownload(destination, url, (total, done) -> totals.add(total), Conditions.NEVER)
                .download(new byte[100]);

        byte[] content = content();
        assertArrayEquals(content, read(destination));
        // the bytes of the current version were kept under its ETag and resumed
        assertEquals(content.length - 100, (int) totals.get(0));
    }

    @Test
    public void fetchedFileIsNotSentAgainWhileItsETagHolds() throws Exception {
        // The first conditional request has no stored ETag, so the whole file is sent and
        // isDownloaded reports true.
        ValidatableDownload first = downloads.createConditionalDownload(destination, url, null, Conditions.NEVER);
        first.download();
        assertTrue(first.isDownloaded());

        ValidatableDownload again = downloads.createConditionalDownload(destination, url, null, Conditions.NEVER);
        again.download();
        // False means the server sent nothing new for the stored ETag, and the file on disk is
        // left as it was.
        assertFalse(again.isDownloaded());
        assertArrayEquals(content(), read(destination));
    }

    private static byte[] content() throws IOException {
        // The expected bytes come from the test resources under /standin/ at the same path as the
        // URL.
        try (InputStream in = DownloadTest.class.getResourceAsStream("/standin/" + PATH)) {
            return in.readAllBytes();
        }
    }

    private static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
