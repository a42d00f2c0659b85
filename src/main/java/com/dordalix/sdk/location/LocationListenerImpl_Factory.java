/*
 * Dagger Factory that creates a LocationListenerImpl from providers of the location manager, the
 * update qualifier, the event bus and the GPS-sensor flag; every get builds a new listener.
 */
package com.dordalix.sdk.location;

import android.location.LocationManager;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class LocationListenerImpl_Factory implements Factory<LocationListenerImpl> {
    private static final boolean $assertionsDisabled;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<LocationUpdateQualifier> qualifierProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Boolean> hasGpsProvider;

    static {
        // Fixed to true, so the null checks below never throw and null providers are kept.
        $assertionsDisabled = true;
    }

    /**
     * Providers are stored in constructor argument order after each check.
     */
    public LocationListenerImpl_Factory(Provider<LocationManager> locationManagerProvider, Provider<LocationUpdateQualifier> qualifierProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> hasGpsProvider) {
        if (!$assertionsDisabled && locationManagerProvider == null) {
            throw new AssertionError();
        } else {
            this.locationManagerProvider = locationManagerProvider;
            if (!$assertionsDisabled && qualifierProvider == null) {
                throw new AssertionError();
            } else {
                this.qualifierProvider = qualifierProvider;
                if (!$assertionsDisabled && eventBusProvider == null) {
                    throw new AssertionError();
                } else {
                    this.eventBusProvider = eventBusProvider;
                    if (!$assertionsDisabled && hasGpsProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.hasGpsProvider = hasGpsProvider;
                    }
                }
            }
        }
    }

    @Override
    public LocationListenerImpl get() {
        // The Boolean from hasGpsProvider is unboxed, so a null value throws NullPointerException
        // here. The new listener immediately posts its starting GPS state.
        return new LocationListenerImpl(this.locationManagerProvider.get(), this.qualifierProvider.get(), this.eventBusProvider.get(), this.hasGpsProvider.get().booleanValue());
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<LocationListenerImpl> create(Provider<LocationManager> locationManagerProvider, Provider<LocationUpdateQualifier> qualifierProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> hasGpsProvider) {
        return new LocationListenerImpl_Factory(locationManagerProvider, qualifierProvider, eventBusProvider, hasGpsProvider);
    }
}
