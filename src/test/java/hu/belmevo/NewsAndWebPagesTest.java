/*
 * Drives the news and offline web page screens through Robolectric with the real Application, with
 * their content served by StandInServer, which is started once for the class. Before each test,
 * setUp grants storage, registers free space and creates the app's ContentProvider, because the
 * downloads write to external storage and the screens read from that provider. The news test runs
 * the controller's download, opens NewsActivity, and checks the loaded file URL and that
 * displaying the news clears shouldShow. The page test enters an id and a language in
 * HtmlTesterActivity and follows the started intent into ZippedWebPageActivity. Once the page has
 * loaded, it follows the page's pg: link and resolves the resulting tour intent to
 * TourInfoActivity.
 */
package hu.belmevo;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.ramp.IntListener;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.bundle.DaytonaBeach_lite.db.ContentProvider;
import hu.belmevo.news.NewsController;
import hu.belmevo.standin.StandInServer;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news and the offline web pages as a user meets them (real Application, graph and screens),
 * their content from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAndWebPagesTest {

    /**
     * The Application the activities below run under, so the grants and stats set on it in setUp
     * apply to them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Static and started once for the class, since every test's downloads are served by it.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // the device as a user has it: storage granted, room on it, the app's provider up
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Total, free and available blocks all at 1000 on the external storage root, so a
        // free-space check before a download finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        // Registers the provider with the package name as its authority, the one the news and page
        // code query through the content resolver.
        Robolectric.setupContentProvider(ContentProvider.class, app.getPackageName());
    }

    /**
     * Reads a whole downloaded file as UTF-8 text, to check what a screen was pointed at.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void theStartUpsNewsIsShownOnceInTheNewsScreen() throws Exception {
        // The controller comes from a built AboutActivity, so it is the instance the app's graph
        // injects there, not one the test makes.
        NewsController news = Robolectric.buildActivity(AboutActivity.class).setup().get().newsController;
        // what the start-up does (it stops at the server key here)
        news.downloadIfNeeded(IntListener.NO_OP, Conditions.NEVER);
        // After the download the news is pending, and shouldShow stays true until a screen
        // displays it.
        assertTrue(news.shouldShow());

        // A separate NewsActivity picks up the same pending news; its title and web view are
        // checked next.
        NewsActivity screen = Robolectric.buildActivity(NewsActivity.class).setup().get();
        assertEquals("News", screen.getSupportActionBar().getTitle().toString());

        // The WebView is the container's first child and is taken by index.
        WebView page = (WebView) ((ViewGroup) screen.findViewById(R.id.webViewContainer)).getChildAt(0);
        // The screen loads the downloaded news by the very URL getUrl() returns.
        assertEquals(news.getUrl(), shadowOf(page).getLastLoadedUrl());
        // getUrl() is a file URI, turned into a File to read the news text that was delivered.
        assertTrue(read(new File(URI.create(news.getUrl()))).contains("Summer in Daytona Beach"));
        // Displaying it once has cleared the flag, so the news is not shown again.
        assertFalse(news.shouldShow());
    }

    @Test
    public void anOfflinePageIsFetchedShownAndItsPgLinkOpensTheTour() throws Exception {
        HtmlTesterActivity tester = Robolectric.buildActivity(HtmlTesterActivity.class).setup().get();
        ((EditText) tester.findViewById(R.id.html_tester_page_id)).setText("City_563");
        ((EditText) tester.findViewById(R.id.html_tester_language)).setText("en");
        // Clicking open starts the next activity instead of showing the page; the started intent
        // is captured to build that screen.
        tester.findViewById(R.id.html_tester_open).performClick();
        Intent open = shadowOf(tester).getNextStartedActivity();

        // Built with the captured intent, so the screen gets the page id and language entered
        // above.
        ZippedWebPageActivity screen = Robolectric.buildActivity(ZippedWebPageActivity.class, open).setup().get();
        WebView view = (WebView) ((ViewGroup) screen.findViewById(R.id.frame)).getChildAt(0);
        // The page arrives off the main thread, so the loop idles the main looper every 20 ms
        // until the web view has loaded a URL or 20 s pass; a timeout surfaces as a failure below.
        long deadline = System.currentTimeMillis() + 20000;
        while (shadowOf(view).getLastLoadedUrl() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // the link as the page has it, followed as the web view does when it is tapped
        Matcher link = Pattern.compile("href=\"(pg:[^\"]+)\"")
                .matcher(read(new File(URI.create(shadowOf(view).getLastLoadedUrl()))));
        // The loaded file must hold at least one pg: link, and group(1) is its href without the
        // quotes.
        assertTrue(link.find());
        // Calling the client's override directly plays the part of a tap; true means the client
        // handled the link itself instead of letting the web view navigate.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1)));

        // Handling the link started an activity from the page's screen, and it must be a VIEW
        // intent on tour 3501's URI.
        Intent tour = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tour.getAction());
        assertEquals(ProviderContract.buildTourUri(3501), tour.getData());
        // as Android resolves it: by the type the app's provider gives the URI
        tour.setDataAndType(tour.getData(), tour.resolveType(app));
        // The match to TourInfoActivity depends on the MIME type that setDataAndType attached, not
        // on the URI alone.
        assertEquals(TourInfoActivity.class.getName(),
                app.getPackageManager().resolveActivity(tour, 0).activityInfo.name);
    }
}
