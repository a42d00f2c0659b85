/*
 * Runs the batch uploader against a real folder in the app's files directory and a RemoteService
 * proxy. The proxy records every file name it is sent and reports success only for names in
 * accepted. setUp builds the folder, the proxy, the connectivity check and the uploader, then
 * starts it. Each test creates batch files and sets the network state. It then posts an event and
 * drains the uploader's looper before checking which names were sent and which files remain.
 */
package hu.belmevo.analytics.upload;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.network.InternetAvailable;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.batch.BatchFolder;
import hu.belmevo.analytics.events.BatchFlushEvent;
import hu.belmevo.analytics.events.BatchSentEvent;
import hu.belmevo.remote.RemoteService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The batch uploader: a flush sends every archived batch file; a batch the server took is
 * deleted, one it refused is kept for the next pass, and a refusal while offline ends the pass.
 * The server is the app's remote service, answering here from the set of names it accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchUploaderTest {

    private final EventBus eventBus = new EventBus();
    private final List<String> sent = new ArrayList<>();
    private final Set<String> accepted = new HashSet<>();
    private File folder;
    private BatchUploaderImpl uploader;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        folder = new File(app.getFilesDir(), "analytics");
        folder.mkdirs();
        // Every RemoteService method answers the same way here: args[0] is cast to the batch File,
        // and the Boolean answer is true only when its name is in accepted. Each call is recorded
        // in sent before the answer is decided.
        RemoteService remote = (RemoteService) Proxy.newProxyInstance(RemoteService.class.getClassLoader(),
                new Class<?>[]{RemoteService.class}, (proxy, method, args) -> {
                    File batch = (File) args[0];
                    sent.add(batch.getName());
                    return accepted.contains(batch.getName());
                });
        // FileSystemImpl gets the files directory for three of its roots and the cache directory
        // for one. The BatchFolder points at the analytics folder that batch writes into.
        BatchFolder batchFolder = new BatchFolder(
                FileSystemImpl_Factory.newFileSystemImpl(app, app.getFilesDir(), app.getCacheDir(), app.getFilesDir(),
                        app.getFilesDir()),
                folder);
        InternetAvailable internet = new InternetAvailable(
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        uploader = new BatchUploaderImpl(eventBus, remote, batchFolder, internet, false);
        uploader.startUploading();
    }

    private File batch(String name) throws IOException {
        File file = new File(folder, name);
        // createNewFile returns false for a name that already exists, so each name can be used
        // once per test. The file it leaves is empty.
        assertTrue(file.createNewFile());
        return file;
    }

    private void post(Object event) {
        eventBus.post(event);
        // Drains the uploader's looper so the whole pass the event triggered has run before the
        // caller asserts.
        shadowOf(uploader.getHandler().getLooper()).idle();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online sets a connected Wi-Fi network as the active one; offline sets no active network
        // at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void aFlushSendsEachBatchAndDeletesTheAcceptedOnes() throws IOException {
        setOnline(true);
        File taken = batch("taken.gz");
        File refused = batch("refused.gz");
        File other = batch("notes.txt");
        accepted.add("taken.gz");

        post(BatchFlushEvent.INSTANCE);

        // notes.txt is never offered, so only the two .gz files count. refused.gz gets false from
        // the proxy and stays on disk, while taken.gz is deleted.
        assertEquals(2, sent.size());
        assertTrue(sent.contains("refused.gz"));
        assertFalse(taken.exists());
        assertTrue(refused.exists());
        assertTrue(other.exists());
    }

    @Test
    public void aRefusalWhileOfflineEndsThePass() throws IOException {
        setOnline(false);
        batch("first.gz");
        batch("second.gz");

        post(BatchFlushEvent.INSTANCE);

        // Neither name is accepted and there is no network, so the first refusal ends the pass and
        // the other file is never tried: one send, not two.
        assertEquals(1, sent.size());
    }

    @Test
    public void aBatchArchivedWhileWaitingIsSentAtOnce() throws IOException {
        setOnline(true);
        post(BatchFlushEvent.INSTANCE);
        // With the folder still empty, the flush sends nothing and the uploader is left waiting.
        assertTrue(sent.isEmpty());

        File fresh = batch("fresh.gz");
        accepted.add("fresh.gz");
        // The send of the file created after the empty pass is triggered by BatchSentEvent, not by
        // a second flush.
        post(BatchSentEvent.INSTANCE);

        assertEquals(1, sent.size());
        assertFalse(fresh.exists());
    }
}
