/*
 * Dagger Factory that constructs a new CloseCity from four providers on each get call. Each
 * construction registers the new instance on the event bus it receives.
 */
package com.dordalix.sdk.location;

import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class CloseCity_Factory implements Factory<CloseCity> {
    private static final boolean $assertionsDisabled;
    private final Provider<CityDao> cityFinderProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<LocationSelector> locationSourceProvider;
    private final Provider<TimeProvider> clockProvider;

    static {
        // The flag is fixed to true, so none of the constructor's null checks can throw, and null
        // providers are stored unchanged.
        $assertionsDisabled = true;
    }

    /**
     * Checks and stores the providers in constructor argument order: city finder, event bus,
     * location selector, clock.
     */
    public CloseCity_Factory(Provider<CityDao> cityFinderProvider, Provider<EventBus> eventBusProvider, Provider<LocationSelector> locationSourceProvider, Provider<TimeProvider> clockProvider) {
        if (!$assertionsDisabled && cityFinderProvider == null) {
            throw new AssertionError();
        } else {
            this.cityFinderProvider = cityFinderProvider;
            if (!$assertionsDisabled && eventBusProvider == null) {
                throw new AssertionError();
            } else {
                this.eventBusProvider = eventBusProvider;
                if (!$assertionsDisabled && locationSourceProvider == null) {
                    throw new AssertionError();
                } else {
                    this.locationSourceProvider = locationSourceProvider;
                    if (!$assertionsDisabled && clockProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.clockProvider = clockProvider;
                    }
                }
            }
        }
    }

    @Override
    public CloseCity get() {
        // Providers are queried on every call and nothing is cached, so repeated calls build
        // separate objects, each of which subscribes to the bus.
        return new CloseCity(this.cityFinderProvider.get(), this.eventBusProvider.get(), this.locationSourceProvider.get(), this.clockProvider.get());
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<CloseCity> create(Provider<CityDao> cityFinderProvider, Provider<EventBus> eventBusProvider, Provider<LocationSelector> locationSourceProvider, Provider<TimeProvider> clockProvider) {
        return new CloseCity_Factory(cityFinderProvider, eventBusProvider, locationSourceProvider, clockProvider);
    }
}
