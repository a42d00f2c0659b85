/*
 * Drives the app's A/B testing wrapper over the Optimizely SDK singleton under Robolectric. The
 * wrapper is built on a per-test EventBus, and the tests post startup and booking events on it,
 * then check the flag, the SDK state and what reaches the editor module. Because the SDK is a
 * static singleton, each test sets its mode, editor module or log listener before acting, and the
 * instance is dropped after every test. Two further tests render logged entries in the preview log
 * screen and run the downloader against a port nobody listens on.
 */
package com.optimizely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalix.sdk.event.StartupEvent;
import com.google.gson.JsonObject;
import com.optimizely.k.b_2;
import com.optimizely.network.Downloader;
import com.optimizely.network.NetworkDebugInterceptor;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.viator.events.BookingSuccessEvent;
import hu.belmevo.util.ABTesting;
import hu.belmevo.util.ABTestingWithOptimizely_Factory;

/**
 * A/B testing through ABTestingWithOptimizely as Dagger builds it, over the Optimizely SDK with its
 * service stand-ins (no experiments running).
 */
@RunWith(RobolectricTestRunner.class)
public class ABTestingWithOptimizelyTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test object for each test, so every test gets its own bus and the
     * wrapper's subscriptions don't carry over.
     */
    private final EventBus eventBus = new EventBus();

    @After
    public void dropSdk() {
        // Clearing the static instance keeps the mode, editor module and log listener set by one
        // test out of the next.
        OptimizelySdk.instance = null;
    }

    @Test
    public void nativeViatorFlagTakesItsDefault() {
        ABTesting abTesting = ABTestingWithOptimizely_Factory.newABTestingWithOptimizely(application, eventBus);

        // The wrapper reacts to this event only because it was built on this same bus.
        eventBus.post(StartupEvent.INSTANCE);

        assertTrue(abTesting.isEnabled());
        // The token in the code is a placeholder, so the SDK stays stopped and sends nothing.
        assertEquals(OptimizelySdk.State.NOT_STARTED, OptimizelySdk.getState());
    }

    @Test
    public void bookingSuccessIsTrackedAsTheGoal() {
        final List<JsonObject> sent = new ArrayList<>();
        OptimizelySdk sdk = OptimizelySdk.getInstance();
        sdk.setMode(OptimizelySdk.Mode.EDIT);
        // The dynamic proxy implements EditorListener, recording the JsonObject handed to each
        // sendObjectImmediate call and answering true to every call.
        sdk.setEditorModule((EditorListener) Proxy.newProxyInstance(EditorListener.class.getClassLoader(),
                new Class<?>[] {EditorListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendObjectImmediate")) {
                        sent.add((JsonObject) args[0]);
                    }
                    return true;
                }));
        // The returned wrapper is not kept: the test only needs its subscription on the bus.
        ABTestingWithOptimizely_Factory.newABTestingWithOptimizely(application, eventBus);

        eventBus.post(BookingSuccessEvent.INSTANCE);

        // One posted BookingSuccessEvent must give exactly one sent object, with action trackEvent
        // and description SuccessfulViatorBooking.
        assertEquals(1, sent.size());
        assertEquals("trackEvent", sent.get(0).get("action").getAsString());
        assertEquals("SuccessfulViatorBooking", sent.get(0).get("description").getAsString());
    }

    @Test
    public void previewLogShowsLoggedGoalsAsEventsAndErrors() {
        OptimizelySdk sdk = OptimizelySdk.getInstance();
        sdk.setMode(OptimizelySdk.Mode.PREVIEW);
        // The listener is set before the two log calls below, and the mode is PREVIEW before them
        // too.
        sdk.logListener = new b_2();
        // The format's %1$s takes the third argument, so the row reads "Event: [Goals] Custom
        // event conversion with description SuccessfulViatorBooking".
        sdk.logMessage("Goals", "Custom event conversion with description %1$s", "SuccessfulViatorBooking");
        sdk.logIfEnabled(true, "Network", "Unable to download file");

        // The screen is built after the logging, and its list must hold exactly the two entries
        // logged above.
        PreviewLogActivity activity = Robolectric.buildActivity(PreviewLogActivity.class).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView type = (TextView) adapter.getView(i, null, list).findViewById(R.id.type);
            TextView desc = (TextView) adapter.getView(i, null, list).findViewById(R.id.desc);
            // Each row is flattened to "type: desc" so the checks below compare plain strings and
            // don't depend on row order.
            rows.add(type.getText() + ": " + desc.getText());
        }
        // rows.toString() is the failure message, so a mismatch prints every rendered row.
        assertTrue(rows.toString(), rows.contains(
                "Event: [Goals] Custom event conversion with description SuccessfulViatorBooking"));
        assertTrue(rows.toString(), rows.contains("Error: [Network] Unable to download file"));
    }

    @Test
    public void aDownloadFromAHostThatRefusesTheConnectionReportsTheIoFailure() throws Exception {
        int port;
        // Binding port 0 takes a free port, and closing the socket right away leaves that port
        // with no listener, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // the SDK's client, which logs its requests with the debug interceptor
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new NetworkDebugInterceptor()).build();

        Pair<String, Integer> result = new Downloader<>(OptimizelySdk.getInstance(), 1000, Downloader.stringConverter)
                .download(client, "http://127.0.0.1:" + port + "/");

        // On the refused connection the downloader returns no content, and the second element must
        // equal 3586.
        assertNull(result.first);
        assertEquals(Integer.valueOf(3586), result.second);
    }
}
