/*
 * Switches between frequent GPS-plus-network updates and sparse network-only updates, driven by
 * events on the EventBus. After register, a true BooleanState selects GPS mode. A false one
 * selects network mode at once if GPS is not running, or after a five-minute timer if it is. A
 * ServiceStateEvent stops all providers or restarts them in the last chosen mode. A satisfied
 * mock-locations Condition keeps any providers from starting.
 */
package com.dordalix.sdk.location;

import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.StickyEvents;
import com.dordalix.sdk.guide.events.BooleanState;
import com.dordalix.sdk.flag.ServiceStateEvent;
import com.dordalix.sdk.util.DelayedTask;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Starts or stops location updates in response to guide and service state events on the EventBus.
 */
public class LocationUpdateRegistrationImpl implements LocationRegistration {
    private static final String TAG = LocationUpdateRegistrationImpl.class.getCanonicalName();
    protected final EventBus eventBus;
    private final NetworkLocationUpdates networkUpdates;
    private final GpsLocationUpdates gpsUpdates;
    private final DelayedTask timeoutTimer;
    private final Condition mockLocations;
    private boolean registered;
    /**
     * Last chosen mode, true for GPS and false for network, which the ServiceStateEvent handler
     * reuses.
     */
    private boolean updatesEnabled = false;

    @Inject
    public LocationUpdateRegistrationImpl(
            LocationManager locationManager,
            LocationListener locationListener,
            @Named("MOCK_LOCATIONS")
            final Condition mockLocations,
            EventBus eventBus
    ) {
        this.mockLocations = mockLocations;
        this.eventBus = eventBus;
        networkUpdates = new NetworkLocationUpdates(locationManager, locationListener);
        gpsUpdates = new GpsLocationUpdates(locationManager, locationListener);
        // Fires 300000 ms, i.e. five minutes, after schedule, dropping from GPS to network mode.
        timeoutTimer = createTimer(new Runnable() {
            @Override
            public void run() {
                updateEnabled(false);
            }
        }, 300000L);
    }

    @Override
    public void register() {
        if (!registered) {
            // Sticky registration delivers the latest posted events straight away, so the first
            // mode is set without waiting for a new event.
            eventBus.registerSticky(this);
            registered = true;
        }
    }

    protected void applyRegistration(final boolean enable) {
        // With mock locations on, providers stay stopped and updatesEnabled is left as
        // updateEnabled set it.
        if (!mockLocations.isSatisfied()) {
            startProviders(enable);
        }
    }

    protected boolean isGuideActive() {
        BooleanState guideState = StickyEvents.findStickyEvent(eventBus, BooleanState.class);
        return guideState != null && guideState.getValue();
    }


    private void updateEnabled(final boolean enabled) {
        // Re-applies when the mode changes, or when it is unchanged but no provider is registered,
        // e.g. after a disabled service stopped them; otherwise the running registration is kept.
        if (enabled != updatesEnabled || !isProviding()) {
            updatesEnabled = enabled;
            restart(updatesEnabled);
        }
    }

    private void restart(final boolean enabled) {
        // Stopping first is needed because startUpdates does nothing on an already active object,
        // and the two modes must not run together.
        stopProviders();
        applyRegistration(enabled);
    }

    private void startProviders(final boolean active) {
        try {
            updatesEnabled = active;
            if (active) {
                gpsUpdates.startUpdates();
            } else {
                networkUpdates.startUpdates();
            }
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Failed to register for location updates", e);
        }
    }

    protected void stopProviders() {
        try {
            gpsUpdates.stopUpdates();
            networkUpdates.stopUpdates();
            timeoutTimer.cancel();
        } catch (Exception e) {
            Log.w(TAG, "unregisterForLocationUpdates failed: ", e);
        }
    }

    public boolean isProviding() {
        return gpsUpdates.isActive() || networkUpdates.isActive();
    }

    /**
     * Uses GPS updates while the guide is active; otherwise falls back to network updates,
     * after a delay if GPS updates are running.
     */
    public void onEventMainThread(final BooleanState guideState) {
        if (guideState.getValue()) {
            updateEnabled(true);
            // Cancels a fallback scheduled by an earlier false state, so GPS mode stays on.
            timeoutTimer.cancel();
        } else {
            if (!gpsUpdates.isActive()) {
                updateEnabled(false);
            } else {
                // GPS keeps running during the delay, and a true state arriving before the timer
                // fires cancels the switch.
                timeoutTimer.schedule();
            }
        }
    }

    public void onEventMainThread(final ServiceStateEvent serviceState) {
        if (!serviceState.getEnabled()) {
            stopProviders();
        } else {
            // Restarts in the last chosen mode; update objects that are still active ignore the
            // repeated start.
            applyRegistration(updatesEnabled);
        }
    }

    protected DelayedTask createTimer(Runnable runnable, final long duration) {
        return new DelayedTask(runnable, duration);
    }

    @Override
    public void unregister() {
        if (registered) {
            eventBus.unregister(this);
            registered = false;
        }
        timeoutTimer.cancel();
        stopProviders();
    }
}
