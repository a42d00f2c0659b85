package com.dordalix.sdk.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.fasterxml.jackson.core.JsonFactory;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A diary's media files go to the feed host with NetworkProxy.upload, at the URLs the build
 * settings give; the stand-in server plays the feed host.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryMediaUploadTest {

    /**
     * Only whole-array equality after the round trip is checked, so the content just has to be
     * recognisable.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void uploadedMediaIsServedAtTheFeedMediaUrl() throws IOException {
        BuildTimeParams params = new BuildTimeParams();
        NetworkProxyImpl network = new NetworkProxyImpl(new JsonFactory(), fileSystem());

        // The path segment file/note-1.png on the API URL reappears as note-1.png under the image
        // download URL below.
        network.upload(params.provide_FEED_API_URL() + "file/note-1.png", photo());

        HttpURLConnection media = (HttpURLConnection)
                new URL(params.provide_FEED_IMAGE_DOWNLOAD_URL() + "note-1.png").openConnection();
        // Both the status and the body are checked, so a 200 with different content still fails.
        assertEquals(200, media.getResponseCode());
        assertArrayEquals(PHOTO, read(media.getInputStream()));
    }

    @Test
    public void uploadAnsweredWithAnotherStatusThan200Fails() throws IOException {
        NetworkProxyImpl network = new NetworkProxyImpl(new JsonFactory(), fileSystem());
        try {
            // the feed host takes files only below file/
            network.upload(new BuildTimeParams().provide_FEED_API_URL() + "note-1.png", photo());
            // Reaching fail means upload returned normally despite the rejected path.
            fail("upload reported success");
        } catch (IOException expected) {
        }
    }

    /**
     * The files directory serves as every root of the FileSystem except the cache.
     */
    private static FileSystem fileSystem() {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getFilesDir();
        return FileSystemImpl_Factory.newFileSystemImpl(app, dir, app.getCacheDir(), dir, dir);
    }

    private static File photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note-1.png");
        // FileOutputStream truncates, so each call leaves exactly the PHOTO bytes in note-1.png.
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(PHOTO);
        } finally {
            out.close();
        }
        return file;
    }

    private static byte[] read(InputStream in) throws IOException {
        // try-with-resources closes the connection's stream even when the read throws.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
