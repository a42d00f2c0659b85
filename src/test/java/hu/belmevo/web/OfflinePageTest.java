/*
 * Downloads one offline page through the real core helpers, wired by hand, then checks how the web
 * view client handles the links in it. The helpers form a chain: a file system rooted in the app's
 * private directories, a download job factory on top of it, a bundle DAO over a database that runs
 * its work inline, and a zipped-page factory that makes the page. Downloading needs StandInServer
 * started and free space reported on external storage first. The test instance itself subscribes
 * to activityBus, so posted holds each RefreshEvent that the client sends there.
 */
package hu.belmevo.web;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.download.ZippedWebPage;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl_Factory;
import com.dordalix.sdk.event.RefreshEvent;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.web.BelmeVoWebViewClient;
import com.fasterxml.jackson.core.JsonFactory;

import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An offline page: downloaded as html/NAME_LANG.zip from the stand-in server and unpacked to its
 * start page; its "pg:" links run the app's commands, other links load in the page.
 * <p>
 * Pending until FileDownloadJobFactoryImpl (the core helper's downloads) and BelmeVoWebViewClient
 * compile; the client waits for ShowClosestTourCommand, whose NoToursInProximityDialog extends
 * ConfirmationDialogFragment (the core helper's dialog bases).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePageTest {

    /**
     * The bus handed to the client; only this test listens on it.
     */
    private final EventBus activityBus = new EventBus();
    private final List<Object> posted = new ArrayList<>();

    /**
     * Public and named onEvent, so EventBus delivers RefreshEvents here once the test registers
     * itself.
     */
    public void onEvent(RefreshEvent event) {
        posted.add(event);
    }

    @Test
    public void aPageIsDownloadedAndItsCommandsRun() throws Exception {
        // Started before any helper is built, so the download has something to fetch.
        StandInServer.start();
        // room on the device for the downloads
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Application app = RuntimeEnvironment.getApplication();
        // The files directory serves three of the four roles and the cache directory the other, so
        // everything lands in the app's own storage.
        FileSystem files = FileSystemImpl_Factory.newFileSystemImpl(app, app.getFilesDir(), app.getCacheDir(),
                app.getFilesDir(), app.getFilesDir());
        // Downloads go through a network proxy that parses with Jackson, guarded by a connectivity
        // check from the system ConnectivityManager, and are stored through the same file system
        // and a file DAO.
        FileDownloadJobFactoryImpl downloads = new FileDownloadJobFactoryImpl(
                new NetworkProxyImpl(new JsonFactory(), files),
                new InternetAvailable((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)),
                files, new DaoFileImpl(app));
        // Runnable::run as the executor makes database work finish before each call returns, so
        // the test needs no waiting.
        DatabaseProxyImpl database = new DatabaseProxyImpl(app, Runnable::run);
        // The generated bundle-DAO factory gets a no-op members injector and a provider that
        // always returns the one database. The HTML root URL comes from BuildTimeParams.
        ZippedWebPage page = ZippedWebPageFactoryImpl_Factory.newZippedWebPageFactoryImpl(files, downloads,
                DaoBundleImpl_Factory.create(MembersInjectors.noOp(), () -> database).get(),
                PreferenceManager.getDefaultSharedPreferences(app), new BuildTimeParams().provide_HTML_ROOT_URL())
                .createPage("City_563", true);

        // Language "en", so by the naming in the class comment the archive fetched is
        // html/City_563_en.zip. download returns true once it has been fetched and unpacked.
        assertTrue(page.download(Conditions.NEVER, "en"));

        assertTrue(page.isAvailable());
        // getPath gives the start page as a URI string, so it is parsed before it can be opened as
        // a File.
        File start = new File(URI.create(page.getPath()));
        assertTrue(new String(Files.readAllBytes(start.toPath()), StandardCharsets.UTF_8).contains("Daytona Beach"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activityBus.register(this);
        // Only the activity, Conditions.NEVER and activityBus are given. The commands tried below
        // must not touch the null collaborators.
        BelmeVoWebViewClient client = new BelmeVoWebViewClient(activity, null, null, null, null, Conditions.NEVER,
                null, null, null, null, null, activityBus, null);
        WebView view = new WebView(activity);

        // true means the client handled the link itself instead of letting the WebView load it.
        // Here that posts exactly one RefreshEvent.
        assertTrue(client.shouldOverrideUrlLoading(view, "pg:openMenu"));
        assertEquals(1, posted.size());
        // Everything after "pg:showSafari:", including the URL's own colon, becomes the data of an
        // ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(view, "pg:showSafari:http://example.org/events"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.org/events", browser.getDataString());
        // An unknown command is still taken by the client but starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(view, "pg:noSuchCommand:1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A link that is not "pg:" gets false, so the WebView loads it.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://example.org/more"));
    }
}
