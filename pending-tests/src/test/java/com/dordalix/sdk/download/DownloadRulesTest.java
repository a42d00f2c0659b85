package com.dordalix.sdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.Conditions;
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
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The download rules the content downloads rest on, against the stand-in server: a file whose
 * ETag still holds is not fetched again (If-None-Match, 304), and an interrupted download goes on
 * from where it stopped (Range, If-Range, 206).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {

    private FileDownloadJobFactoryImpl downloads;
    private File dir;
    private String archiveUrl;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        dir = new File(app.getFilesDir(), "downloads");
        FileSystem files = FileSystemImpl_Factory.newFileSystemImpl(app, dir, dir, dir, dir);
        downloads = new FileDownloadJobFactoryImpl(new NetworkProxyImpl(new JsonFactory(), files),
                new InternetAvailable((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)),
                files, new DaoFileImpl(app));
        archiveUrl = new BuildTimeParams().provide_CITY_ROOT_URL() + "563/tour/3501/tour_en.uar";
    }

    @Test
    public void aDownloadedFileIsNotFetchedAgainWhileItsETagHolds() throws Exception {
        File store = new File(dir, "store.zip");
        String url = new BuildTimeParams().provide_STORE_DOWNLOAD_URL() + "store_en.v2.zip";

        ValidatableDownload first = downloads.createConditionalDownload(store, url, IntListener.NO_OP, Conditions.NEVER);
        first.download(new byte[4096]);
        ValidatableDownload second = downloads.createConditionalDownload(store, url, IntListener.NO_OP, Conditions.NEVER);
        second.download(new byte[4096]);

        assertTrue(first.isDownloaded());
        assertFalse(second.isDownloaded());
        assertTrue(store.length() > 0);
    }

    @Test
    public void anInterruptedDownloadResumesWhereItStopped() throws Exception {
        File whole = new File(dir, "whole.uar");
        downloads.createDownload(whole, archiveUrl, IntListener.NO_OP, Conditions.NEVER).download(new byte[4096]);

        File resumed = new File(dir, "resumed.uar");
        Condition cancelAfterFirstChunk = Conditions.ALWAYS;
        try {
            downloads.createDownload(resumed, archiveUrl, IntListener.NO_OP, cancelAfterFirstChunk).download(new byte[512]);
            fail("the download was not interrupted");
        } catch (InterruptedException expected) {
        }
        assertFalse(resumed.exists());
        downloads.createDownload(resumed, archiveUrl, IntListener.NO_OP, Conditions.NEVER).download(new byte[512]);

        assertArrayEquals(Files.readAllBytes(whole.toPath()), Files.readAllBytes(resumed.toPath()));
    }
}
