/*
 * Wires a FlurryLogger to a bus and routes its output through a dynamic proxy whose handler is the
 * session proxy. It then reads what reached the FlurryAgent log tag to see when events leave.
 * Posting activity holders on the same bus signals that a screen is shown or gone. An event posted
 * while no screen is shown is held and written out after the session-started line.
 */
package hu.belmevo.log.flurry;

import android.app.Activity;
import android.app.Application;
import android.location.Location;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.location.NullLocation;
import com.dordalix.sdk.model.DeviceInfoImpl;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.activityholder.SimpleActivityHolder;
import hu.belmevo.apprate.AppRatingChoice;
import hu.belmevo.apprate.AppRatingEvent;
import hu.belmevo.log.EventLogger;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Flurry events: the logger turns app events into named Flurry events; they go out while a screen
 * is shown (a Flurry session) and wait in the session proxy while none is.
 */
@RunWith(RobolectricTestRunner.class)
public class FlurryLoggingTest {

    /** No location is known yet. */
    private static class NoLocation implements LocationSelector {
        @Override
        public Location getLocationOfType(LocationType type) {
            // Every lookup answers the shared null-location object rather than null.
            return NullLocation.NULL_LOCATION;
        }

        @Override
        public Location getLastLocation() {
            return NullLocation.NULL_LOCATION;
        }

        @Override
        public Location getBestLocation() {
            return NullLocation.NULL_LOCATION;
        }
    }

    private static List<String> flurryLog() {
        List<String> messages = new ArrayList<>();
        // Only the FlurryAgent tag is read, so other logging in the same run does not change the
        // counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void eventsWaitForAShownScreenAndGoOutInItsSession() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus eventBus = new EventBus();
        FlurrySessionProxy session = new FlurrySessionProxy(new FlurryAdapter(), app, eventBus, "KEY");
        // Every EventLogger call reaches the session proxy's invoke method, which either forwards
        // it to the adapter or holds it.
        EventLogger eventLogger = (EventLogger) Proxy.newProxyInstance(EventLogger.class.getClassLoader(),
                new Class<?>[]{EventLogger.class}, session);
        // The logger is not kept in a variable; the test observes only how it reacts to bus posts.
        // The device id passed here is the one expected as deviceId in the logged event.
        new FlurryLogger(eventLogger, eventBus, null, null, () -> new EventParams(
                new DeviceInfoImpl("device-1", null, "device-1"), null,
                new NoLocation(),
                "DaytonaBeach_lite", null, null, eventBus), null);
        Activity screen = Robolectric.buildActivity(Activity.class).get();

        eventBus.post(new AppRatingEvent(AppRatingChoice.later));
        // Before any screen is shown, the rating event must not be logged.
        assertTrue(flurryLog().isEmpty());

        // A holder flagged true marks a shown screen. The session starts and the held rating event
        // is written right after it, giving two lines.
        eventBus.post(new FlaggedActivityHolder(screen, true));
        List<String> log = flurryLog();
        assertEquals(2, log.size());
        assertTrue(log.get(0).startsWith("session started"));
        assertTrue(log.get(1), log.get(1).startsWith("AppRatingDialog "));
        assertTrue(log.get(1), log.get(1).contains("selection=later"));
        assertTrue(log.get(1), log.get(1).contains("deviceId=device-1"));

        // A plain holder ends the session. The rating event posted after it is not written, so
        // only the session-ended line is added.
        eventBus.post(new SimpleActivityHolder(screen));
        eventBus.post(new AppRatingEvent(AppRatingChoice.rate));

        assertEquals(3, flurryLog().size());
        assertTrue(flurryLog().get(2).startsWith("session ended"));
    }
}
