/*
 * Classifies each Location event received on the main thread as garbage, trigger or track-log
 * quality, posts the resulting TimedLocation and caches the newest location per type for readers.
 * Classification uses two accuracy trackers. A strict one follows the latest reported accuracy. A
 * smoothing one falls slowly, jumps up at once, and is reset when a location moves faster than
 * twice the running average speed. While the mock-locations condition holds, the trackers are
 * bypassed and every location counts as track-log. A LocationSnapper, if one is set, adds a snap
 * result to non-garbage locations.
 */
package com.dordalix.sdk.location;

import android.location.Location;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.geo.LocationSnapper;
import com.dordalix.sdk.snap.SnapResult;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import de.greenrobot.event.EventBus;

/**
 * This is the main location filter for the application.
 * <p/>
 * It classifies incoming locations as {@link GarbageLocation}, {@link TriggerLocation} or
 * {@link TrackLogLocation} and posts the resulting {@link TimedLocation} on the event bus.
 * <p/>
 * It also caches the most recent location of each {@link LocationType} and provides
 * interfaces ({@link LocationSource}, {@link LocationSelector}) for reading those values.
 */
@Singleton
public class LocationFilterImpl implements LocationSource, LocationSelector {

    /**
     * Active when the latest accuracy is at most 65.
     */
    private final LocationSensor triggerAccuracy = new StrictAccuracyTracker();
    /**
     * Active when the smoothed accuracy is at most 150; chooseMode checks it before the strict
     * tracker.
     */
    private final LocationSensor trackAccuracy = new SmoothingAccuracyTracker();

    private Location lastLocation;
    private Location triggerLocation;
    private Location trackLocation;

    private TimedLocation lastResult;
    private LocationSnapper geoMatcher;
    private float averageSpeed = 0f;

    protected final EventBus eventBus;
    private final Condition mockLocations;

    @Inject
    public LocationFilterImpl(@Named("INITIAL_LOCATION") final Location initialLocation,
                              final EventBus eventBus,
                              @Named("MOCK_LOCATIONS") final Condition mockLocations) {
        this.eventBus = eventBus;
        lastLocation = initialLocation;
        this.mockLocations = mockLocations;
        // Mutates the injected location so it carries an accuracy before anyone reads it.
        ensureAccuracy(lastLocation);
        // The initial location is posted sticky, for late subscribers such as CloseCity, before
        // this object subscribes to Location events.
        eventBus.postSticky(new LocationHolder(initialLocation));
        eventBus.register(this);
    }

    /**
     * Gives a location without accuracy a poor default accuracy.
     */
    synchronized protected void ensureAccuracy(Location location) {
        if (!location.hasAccuracy()) {
            location.setAccuracy(300f);
        }
    }

    synchronized public void onEventMainThread(Location source) {
        final TimedLocation result = process(source);
        // Posted before the caches change, so a subscriber delivered on this thread that queries
        // this object still sees the previous locations.
        eventBus.post(result);
        updateState(result);
    }

    protected void updateState(final TimedLocation result) {
        lastResult = result;
        lastLocation = result.getLocation();
        // trackLocation is set only when the result supports both TRIGGER and TRACKLOG, while
        // lastLocation changes for every location, garbage included.
        if (result.supports(LocationType.TRIGGER)) {
            triggerLocation = lastLocation;
            if (result.supports(LocationType.TRACKLOG)) {
                trackLocation = lastLocation;
            }
        }
    }

    private TimedLocation process(final Location source) {
        final LocationType type;
        if (mockLocations.isSatisfied()) {
            // Don't try to filter mock locations.
            type = LocationType.TRACKLOG;
        } else {
            feedFilters(source);
            type = chooseMode();
        }
        final SnapResult snap = matchSnap(source, type);

        return createResult(source, type, snap);
    }

    protected TimedLocation createResult(final Location source,
                                         final LocationType type,
                                         final SnapResult snap) {
        switch (type) {
            // Covers GARBAGE and any other type.
            default:
                return new GarbageLocation(source);
            case TRACKLOG:
                return new TrackLogLocation(source, snap);
            case TRIGGER:
                return new TriggerLocation(source, snap);
        }
    }

    protected SnapResult matchSnap(final Location source, final LocationType type) {
        final SnapResult snap;
        // Without a snapper, or for garbage, SnapResult.NONE is returned instead of calling snap.
        if (null == geoMatcher || type == LocationType.GARBAGE) {
            snap = SnapResult.NONE;
        } else {
            snap = geoMatcher.snap(source);
        }
        return snap;
    }

    @Override
    public void setGeoListener(final LocationSnapper geoPolicy) {
        geoMatcher = geoPolicy;
    }

    /**
     * Updates the state of location filters.
     */
    private void feedFilters(Location source) {
        final float accuracy = source.getAccuracy();
        // Every location feeds both trackers, even when it reports no speed.
        triggerAccuracy.setThreshold(accuracy);
        trackAccuracy.setThreshold(accuracy);

        if (source.hasSpeed()) {
            updateSpeed(source);
            // A fast jump resets the smoothing tracker to 300, so track-log quality has to build
            // up again over later locations.
            if (isSpeedPlausible(source)) {
                trackAccuracy.start();
            }
        }
    }

    /**
     * Chooses the location type from the state of the accuracy trackers.
     *
     * @return the best {@link LocationType} the current accuracy allows.
     */
    protected LocationType chooseMode() {
        LocationType mode = LocationType.GARBAGE;
        if (trackAccuracy.isActive()) {
            mode = LocationType.TRACKLOG;
        } else if (triggerAccuracy.isActive()) {
            mode = LocationType.TRIGGER;
        }
        return mode;
    }

    /**
     * @return whether the speed since the last location exceeds twice the average speed.
     */
    private boolean isSpeedPlausible(Location location) {
        // Example: a distance of 100 covered in 5 s gives 20 per second, which exceeds twice an
        // average of 8. A zero interval gives Infinity, or NaN when the distance is also zero, and
        // NaN compares false.
        float duration = (location.getTime() - lastLocation.getTime()) / 1000F;
        float distance = GeoUtils.distance(lastLocation, location);
        float speed = distance / duration;
        return speed > averageSpeed * 2;
    }

    private void updateSpeed(Location location) {
        // Exponential average that weights the new speed at about 10%: an average of 10 and a
        // speed of 20 give 9 + 2 = 11.
        averageSpeed = averageSpeed * 0.9f + location.getSpeed() * 0.100000024f;
        if (averageSpeed < 1.388889f) {
            averageSpeed = 1.388889f; // 5km/h
        }
    }

    @Override
    synchronized public float getAccuracy() {
        return averageSpeed;
    }

    @Override
    public Location getLastLocation() {
        return getLocationFor(LocationType.GARBAGE);
    }

    synchronized public Location getLocationFor(LocationType type) {
        switch (type) {
            default:
                return lastLocation;
            case TRACKLOG:
                return trackLocation;
            case TRIGGER:
                return triggerLocation;
        }
    }

    @Override
    public Location getBestLocation() {
        return getLocationFor(LocationType.TRACKLOG);
    }

    @Override
    public Location getLocationOfType(LocationType type) {
        // Unlike getLocationFor, a broader type also accepts a newer location of a stricter type.
        // TRIGGER takes the track-log location when it is newer, and the default takes the newest
        // of all three caches.
        switch (type) {
            case TRACKLOG:
                return trackLocation;
            case TRIGGER:
                return newerOf(triggerLocation, trackLocation);
            default:
                return newerOf(newerOf(lastLocation, triggerLocation), trackLocation);
        }
    }

    private Location newerOf(Location l1, Location l2) {
        if (l1 == null) return l2;
        if (l2 == null) return l1;
        // On equal times, l2 wins.
        return l1.getTime() <= l2.getTime() ? l2 : l1;
    }

    private static class SmoothingAccuracyTracker implements LocationSensor {

        private float smoothedAccuracy = 300f;

        @Override
        public void setThreshold(final float threshold) {
            // Worse accuracy is adopted at once; better accuracy moves the value 7% of the way.
            // Example: from 300, readings of 20 need eleven steps to reach about 146, the first
            // value at or below 150.
            if (threshold > smoothedAccuracy) {
                smoothedAccuracy = threshold;
            } else {
                smoothedAccuracy = smooth(threshold);
            }
        }

        private float smooth(final float threshold) {
            return smoothedAccuracy * 0.93f + threshold * 0.06999999f;
        }

        @Override
        public void start() {
            // Same value as the initial accuracy and the default that ensureAccuracy assigns.
            smoothedAccuracy = 300f;
        }

        @Override
        public boolean isActive() {
            return smoothedAccuracy <= 150f;
        }
    }

    private static class StrictAccuracyTracker implements LocationSensor {

        private float accuracy = 300f;

        @Override
        public void setThreshold(final float threshold) {
            // Follows only the latest accuracy, with no smoothing.
            accuracy = threshold;
        }

        @Override
        public void start() {
            accuracy = 300f;
        }

        @Override
        public boolean isActive() {
            return accuracy <= 65f;
        }
    }
}
