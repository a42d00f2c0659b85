/*
 * Checks how ViatorApiCallController runs a ViatorCallback and reports back to the screen. Each
 * test builds the controller over a started activity, a private EventBus and the executor
 * Runnable::run, which runs each task at once on the test thread. The callback's answer still
 * reaches the screen only through the main looper's queue, so every test idles that looper before
 * asserting. Events gathers whatever the controller posts on the bus. Recorder returns a fixed
 * answer or throws a fixed failure, and records what comes back through onResult and onLoaded.
 */
package hu.belmevo.tickets.viator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dordalix.viatorsdk.ViatorException;
import com.dordalix.viatorsdk.model.ViatorCategory;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.viator.keys.ClassKey;
import hu.belmevo.tickets.viator.keys.DerivedTypedKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The booking screens' calls: results come back on the main thread, failures go on the bus under
 * the screen's class and are told in a toast, empty loads are reported as no data.
 */
@RunWith(RobolectricTestRunner.class)
public class ViatorApiCallControllerTest {

    /**
     * A private bus, not the default one, so only this test's Events sees what the controller
     * posts.
     */
    private final EventBus eventBus = new EventBus();
    private final Events events = new Events();
    private Activity activity;
    private ViatorApiCallController controller;

    @Before
    public void setUp() {
        // A started activity gives the controller a class to post failures under, a context for
        // the toast and the resources the assertions read.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered before the controller is built, so no post is missed.
        eventBus.register(events);
        controller = new ViatorApiCallController(activity, eventBus, Runnable::run);
    }

    @Test
    public void submittedCallHandsItsResultToTheScreenOnTheMainThread() {
        Recorder<String> callback = new Recorder<>("booked", null);

        // The executor runs call() at once, but onResult is queued to the main looper; that is why
        // result is still null on the next line.
        controller.submit(callback);
        assertNull(callback.result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("booked", callback.result);
        assertTrue(callback.onMainThread);
        // A success posts nothing on the bus.
        assertTrue(events.posted.isEmpty());
    }

    @Test
    public void failedCallIsPostedUnderTheScreensClassAndToldToTheUser() {
        ViatorException error = new ViatorException(ViatorException.ErrorType.VALIDATION, "not available", 200);
        Recorder<String> callback = new Recorder<>(null, error);

        controller.submit(callback);
        shadowOf(Looper.getMainLooper()).idle();

        // The first post is a DerivedTypedKey that pairs the thrown exception, as its component,
        // with the activity's class, as its type.
        DerivedTypedKey key = (DerivedTypedKey) events.posted.get(0);
        assertSame(error, key.getComponent());
        assertEquals(activity.getClass(), key.getType());
        // A failed call never reaches onResult.
        assertNull(callback.result);
        assertEquals(activity.getString(R.string.viator_call_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anyOtherFailureIsReportedAsUnknown() {
        // An exception that is not a ViatorException gets wrapped: the next lines show type
        // UNKNOWN, the original message kept, and no HTTP status.
        controller.execute(new Recorder<String>(null, new IllegalStateException("broken")));
        shadowOf(Looper.getMainLooper()).idle();

        ViatorException error = ((DerivedTypedKey) events.posted.get(0)).getComponent();
        assertEquals(ViatorException.ErrorType.UNKNOWN, error.getErrorType());
        assertEquals("broken", error.getMessage());
        assertNull(error.getHttpStatus());
    }

    @Test
    public void emptyLoadIsReportedAsNoDataUnderTheCallsKeyAndStillShown() {
        List<ViatorCategory> none = Collections.emptyList();
        // The key ViatorCategory.class goes to ViatorCallback's constructor, and the controller
        // posts it when the answer is empty.
        Recorder<List<ViatorCategory>> callback = new Recorder<>(none, null, ViatorCategory.class);

        controller.execute(callback);
        shadowOf(Looper.getMainLooper()).idle();

        // An empty list gives a ClassKey of the callback's key. onLoaded still gets that same
        // list, but onResult is never called.
        assertEquals(ViatorCategory.class, ((ClassKey) events.posted.get(0)).getType());
        assertSame(none, callback.loaded);
        assertNull(callback.result);
    }

    /**
     * EventBus calls public methods named onEvent, chosen by the type of the event. Both overloads
     * append to one list, so posts of either type stay in order.
     */
    public static class Events {
        final List<Object> posted = new ArrayList<>();

        public void onEvent(DerivedTypedKey key) {
            posted.add(key);
        }

        public void onEvent(ClassKey key) {
            posted.add(key);
        }
    }

    private static class Recorder<T> extends ViatorCallback<T> {
        private final T answer;
        private final Exception failure;
        T result;
        T loaded;
        boolean onMainThread;

        Recorder(T answer, Exception failure) {
            // No key: the callback has no class for an empty load to be reported under.
            this(answer, failure, null);
        }

        Recorder(T answer, Exception failure, Class<?> key) {
            super(key);
            this.answer = answer;
            this.failure = failure;
        }

        @Override
        public T call() throws Exception {
            // A set failure wins over the answer, so a Recorder either fails or answers, never
            // both.
            if (failure != null) {
                throw failure;
            }
            return answer;
        }

        @Override
        public void onResult(T result) {
            this.result = result;
            // Recorded when the result arrives, so the test can check which thread delivered it.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onLoaded(T loaded) {
            this.loaded = loaded;
        }
    }
}
