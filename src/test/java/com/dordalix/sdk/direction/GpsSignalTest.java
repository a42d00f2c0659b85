/*
 * Tests how a GPS signal flows from the sensor to the compass and the direction view, using
 * Robolectric. The sensor test posts a fix on a private EventBus and records the listener's
 * callbacks in order. The compass tests check the search-signal drawable state. The direction view
 * tests call the compass's callbacks, then idle the main looper so posted UI work runs before the
 * helper text and distance visibility are read.
 */
package com.dordalix.sdk.direction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.location.TriggerLocation;
import com.dordalix.sdk.sensor.GpsListener;
import com.dordalix.sdk.sensor.GpsSensorImpl;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.util.SystemClock;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The direction job's GPS signal, from the sensor through the compass to the direction view: no
 * fix means "searching" and the GPS wait, a fix means the arrow and the distance.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsSignalTest {

    /**
     * A plain activity taken through its lifecycle, giving the views a context and resources.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theGpsSensorReportsNoSignalAtStartAndTheSignalOnTheFirstFreshFix() {
        EventBus bus = new EventBus();
        final List<String> heard = new ArrayList<String>();
        // Every location query returns null, so the sensor has no fix when it starts.
        GpsSensorImpl sensor = new GpsSensorImpl(bus, new LocationSelector() {
            public Location getLocationOfType(LocationType type) {
                return null;
            }

            public Location getLastLocation() {
                return null;
            }

            public Location getBestLocation() {
                return null;
            }
        }, new SystemClock(), LocationType.TRIGGER, LocationType.TRIGGER);

        sensor.start(new GpsListener() {
            public void onSignalFound() {
                heard.add("found");
            }

            public void onSignalLost() {
                heard.add("lost");
            }

            public void onLocation(Location location, long provideTime) {
            }
        });
        // Starting reports lost at once, before any location arrives.
        assertEquals(Arrays.asList("lost"), heard);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.2269);
        fix.setLongitude(-81.0095);
        fix.setAccuracy(10f);
        // Timestamped now, so the fix is fresh when the sensor receives it.
        fix.setTime(System.currentTimeMillis());
        // The assertion right after this relies on the sensor handling the event within post.
        bus.post(new TriggerLocation(fix, SnapResult.NONE));
        assertEquals(Arrays.asList("lost", "found"), heard);
        sensor.stop();
    }

    @Test
    public void theCompassShowsTheSearchStateWhileTheSignalIsLost() {
        GpsCompass compass = new GpsCompass(activity, null);
        // A listener that does nothing, so the compass's callbacks have a target while only its
        // drawable state is checked.
        compass.setGpsSignalListener(new GpsSignalListener() {
            public void onSignalFound() {
            }

            public void onSignalLost() {
            }
        });

        compass.onSignalLost();
        assertTrue(has(compass.getDrawableState(), R.attr.state_search_signal));
        compass.onSignalFound();
        assertFalse(has(compass.getDrawableState(), R.attr.state_search_signal));
    }

    @Test
    public void theDirectionViewShowsTheDistanceOnceTheSignalIsFound() {
        DirectionInfoView view = new DirectionInfoView(activity, null);
        view.setMode(DirectionInfoView.Mode.walking);
        // Runs work the view posted to the main looper while setting its mode, so the later signal
        // change is not overwritten by it.
        ShadowLooper.idleMainLooper();

        ((GpsCompass) view.findViewById(R.id.gps_compass_view)).onSignalFound();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.direction_walking_hint),
                ((TextView) view.findViewById(R.id.direction_helper_text)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.direction_distance_text).getVisibility());
    }

    @Test
    public void theDirectionViewShowsTheGpsWaitWhileTheSignalIsLost() {
        DirectionInfoView view = new DirectionInfoView(activity, null);
        view.setMode(DirectionInfoView.Mode.walking);
        ShadowLooper.idleMainLooper();

        ((GpsCompass) view.findViewById(R.id.gps_compass_view)).onSignalLost();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.direction_wait_gps_loc),
                ((TextView) view.findViewById(R.id.direction_helper_text)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.direction_distance_text).getVisibility());
    }

    /**
     * Linear search of the drawable state array; false for an empty array.
     */
    private static boolean has(int[] states, int state) {
        for (int s : states) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }
}
