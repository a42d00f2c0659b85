/*
 * Dagger Factory that creates a LocationFilterImpl from providers of the initial location, the
 * event bus and the mock-locations condition; each get builds and subscribes a new instance.
 */
package com.dordalix.sdk.location;

import android.location.Location;

import com.dordalix.sdk.condition.Condition;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class LocationFilterImpl_Factory implements Factory<LocationFilterImpl> {
    private static final boolean $assertionsDisabled;
    private final Provider<Location> locationProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Condition> mockLocationsProvider;

    static {
        // Fixed to true, so the constructor's null checks never throw.
        $assertionsDisabled = true;
    }

    public LocationFilterImpl_Factory(Provider<Location> locationProvider, Provider<EventBus> eventBusProvider, Provider<Condition> mockLocationsProvider) {
        if (!$assertionsDisabled && locationProvider == null) {
            throw new AssertionError();
        } else {
            this.locationProvider = locationProvider;
            if (!$assertionsDisabled && eventBusProvider == null) {
                throw new AssertionError();
            } else {
                this.eventBusProvider = eventBusProvider;
                if (!$assertionsDisabled && mockLocationsProvider == null) {
                    throw new AssertionError();
                } else {
                    this.mockLocationsProvider = mockLocationsProvider;
                }
            }
        }
    }

    @Override
    public LocationFilterImpl get() {
        // Each new filter mutates and sticky-posts the location it receives and registers itself
        // on the bus, so every call repeats those side effects.
        return new LocationFilterImpl(this.locationProvider.get(), this.eventBusProvider.get(), this.mockLocationsProvider.get());
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<LocationFilterImpl> create(Provider<Location> locationProvider, Provider<EventBus> eventBusProvider, Provider<Condition> mockLocationsProvider) {
        return new LocationFilterImpl_Factory(locationProvider, eventBusProvider, mockLocationsProvider);
    }
}
