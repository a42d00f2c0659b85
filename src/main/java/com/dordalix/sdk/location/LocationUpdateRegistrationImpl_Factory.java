/*
 * Dagger factory that builds a LocationUpdateRegistrationImpl from four Providers. It calls each
 * Provider anew on every get, so each call yields a separate instance with its own update objects
 * and timer. The Condition provider supplies the argument that the constructor marks
 * @Named("MOCK_LOCATIONS").
 */
package com.dordalix.sdk.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.dordalix.sdk.condition.Condition;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class LocationUpdateRegistrationImpl_Factory implements Factory<LocationUpdateRegistrationImpl> {
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<LocationListener> locationListenerProvider;
    private final Provider<Condition> mockLocationsProvider;
    private final Provider<EventBus> eventBusProvider;

    public LocationUpdateRegistrationImpl_Factory(
            Provider<LocationManager> locationManagerProvider,
            Provider<LocationListener> locationListenerProvider,
            Provider<Condition> mockLocationsProvider,
            Provider<EventBus> eventBusProvider
    ) {
        // These asserts only run when assertions are enabled; without them a null provider
        // surfaces as a NullPointerException on the first get.
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert locationListenerProvider != null;
        this.locationListenerProvider = locationListenerProvider;
        assert mockLocationsProvider != null;
        this.mockLocationsProvider = mockLocationsProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public LocationUpdateRegistrationImpl get() {
        // Argument order must match the constructor: manager, listener, mock-location condition,
        // event bus.
        return new LocationUpdateRegistrationImpl(
                locationManagerProvider.get(),
                locationListenerProvider.get(),
                mockLocationsProvider.get(),
                eventBusProvider.get()
        );
    }

    public static Factory<LocationUpdateRegistrationImpl> create(
            Provider<LocationManager> locationManagerProvider,
            Provider<LocationListener> locationListenerProvider,
            Provider<Condition> mockLocationsProvider,
            Provider<EventBus> eventBusProvider
    ) {
        // Static entry point equivalent to the constructor, returned as the Factory interface.
        return new LocationUpdateRegistrationImpl_Factory(locationManagerProvider, locationListenerProvider, mockLocationsProvider, eventBusProvider);
    }
}
