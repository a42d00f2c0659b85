/*
 * Feeds a GpsListener from location events on the EventBus and tracks whether a fresh fix is
 * present. start first delivers the stored location of the matching type and then subscribes to
 * the bus. Each bus event whose source supports locationMatcher is delivered, and it counts as
 * fresh when the source also supports eventMatcher. Fresh fixes schedule a 10-second DelayedTask
 * and announce the signal once. If that task runs, run reports the signal lost, and the next fresh
 * fix announces it again.
 */
package com.dordalix.sdk.sensor;

import android.location.Location;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.location.source.LocationSource;
import com.dordalix.sdk.util.DelayedTask;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * An implementation of the GpsSensor interface that receives location events
 * from the event bus.
 * <p>
 * On start the last known location of the matching type is delivered. If no
 * matching fix arrives within 10 seconds, notifyLost() is called.
 */
public class GpsSensorImpl implements GpsSensor, Runnable {
    private GpsListener listener;

    /**
     * Keeps start and stop idempotent, so the bus registration and the timeout are not duplicated.
     */
    private boolean started = false;

    /**
     * True between notifyFound and the next notifyLost, so onSignalFound fires once per recovered
     * signal.
     */
    private boolean fixReported = false;

    private final TimeProvider distanceCalculator;

    private final LocationType locationMatcher;

    private final LocationType eventMatcher;

    private final EventBus eventBus;

    private final DelayedTask timeout;

    protected LocationSelector locationProvider;

    private Location lastLocation;

    @Inject
    public GpsSensorImpl(final EventBus eventBus, final LocationSelector locationProvider,
            final TimeProvider distanceCalculator, final LocationType locationMatcher,
            final LocationType eventMatcher) {
        this.eventBus = eventBus;
        this.locationProvider = locationProvider;
        this.distanceCalculator = distanceCalculator;
        this.locationMatcher = locationMatcher;
        this.eventMatcher = eventMatcher;
        this.timeout = createTimeout();
    }

    protected DelayedTask createTimeout() {
        return new DelayedTask(this, 10000L);
    }

    @Override
    public void start(final GpsListener listener) {
        this.listener = listener;
        // A repeated start only swaps the listener; the listener is set first because
        // requestLastLocation already calls it.
        if (!started) {
            fixReported = false;
            requestLastLocation();
            eventBus.register(this);
            started = true;
        }
    }

    private void requestLastLocation() {
        final Location location = locationProvider.getLocationOfType(locationMatcher);
        final boolean fresh = isFresh(location);
        if (location != null) {
            deliverLocation(location, location.getTime(), fresh);
        }
        // A missing location counts as not fresh, so a start with no stored fix reports the signal
        // lost at once.
        if (!fresh) {
            notifyLost();
        }
    }

    public void processLocationEvent(final LocationSource locationSource) {
        deliverLocation(locationSource.getLocation(), locationSource.getTimestamp(), matchesFilter(locationSource));
    }

    private void deliverLocation(final Location location, final long timestamp, final boolean fresh) {
        // Stale locations still reach the listener below, but they neither schedule the timeout
        // nor announce the signal.
        if (fresh) {
            timeout.schedule();
            if (!this.fixReported) {
                notifyFound();
            }
        }
        lastLocation = location;
        this.listener.onLocation(lastLocation, timestamp);
    }

    private boolean matchesFilter(final LocationSource locationSource) {
        return locationSource.supports(eventMatcher);
    }

    @Override
    public void stop() {
        // Cleared before the started check, so stop on a stopped sensor still drops the listener.
        this.listener = null;
        if (started) {
            eventBus.unregister(this);
            started = false;
            timeout.cancel();
        }
    }

    public void onEventMainThread(final LocationSource locationSource) {
        // Sources that do not support locationMatcher are ignored; freshness is decided separately
        // against eventMatcher.
        if (locationSource.supports(locationMatcher)) {
            processLocationEvent(locationSource);
        }
    }

    @Override
    public void run() {
        notifyLost();
    }

    public void notifyLost() {
        fixReported = false;
        listener.onSignalLost();
    }

    public void notifyFound() {
        listener.onSignalFound();
        fixReported = true;
    }

    private boolean isFresh(final Location location) {
        // Fresh means the location is non-null and millisAt returns at most 10 for it.
        return location != null && distanceCalculator.millisAt(location) <= 10l;
    }

}
