/*
 * Dagger factory for InternalLocationUpdateRegistrationImpl. On each get() it takes a value from
 * each of the four providers and passes them to the @Inject constructor. It then runs the members
 * injector over the new instance and returns it. No instance is cached, so every get() builds a
 * new registration.
 */
package hu.belmevo.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.dordalix.sdk.condition.Condition;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class InternalLocationUpdateRegistrationImpl_Factory implements Factory<InternalLocationUpdateRegistrationImpl> {
    /**
     * Applied after construction, so any injected fields or methods are filled once the
     * constructor has run.
     */
    private final MembersInjector<InternalLocationUpdateRegistrationImpl> membersInjector;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<LocationListener> locationListenerProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Supplies the constructor's mock-locations Condition argument.
     */
    private final Provider<Condition> mockLocationsProvider;

    public InternalLocationUpdateRegistrationImpl_Factory(MembersInjector<InternalLocationUpdateRegistrationImpl> membersInjector, Provider<LocationManager> locationManagerProvider, Provider<LocationListener> locationListenerProvider, Provider<EventBus> eventBusProvider, Provider<Condition> mockLocationsProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise a null provider is
        // stored and only fails later inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert locationListenerProvider != null;
        this.locationListenerProvider = locationListenerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert mockLocationsProvider != null;
        this.mockLocationsProvider = mockLocationsProvider;
    }

    @Override public InternalLocationUpdateRegistrationImpl get() {
        // The arguments follow the constructor's order (manager, listener, bus, condition), not
        // the superclass constructor's order, which puts the condition before the bus.
        // MembersInjectors.injectMembers returns the same instance after injecting it.
        return MembersInjectors.injectMembers(membersInjector, new InternalLocationUpdateRegistrationImpl(locationManagerProvider.get(), locationListenerProvider.get(), eventBusProvider.get(), mockLocationsProvider.get()));
    }

    /**
     * Static shortcut that builds the same factory as the constructor.
     */
    public static Factory<InternalLocationUpdateRegistrationImpl> create(MembersInjector<InternalLocationUpdateRegistrationImpl> membersInjector, Provider<LocationManager> locationManagerProvider, Provider<LocationListener> locationListenerProvider, Provider<EventBus> eventBusProvider, Provider<Condition> mockLocationsProvider) {
        return new InternalLocationUpdateRegistrationImpl_Factory(membersInjector, locationManagerProvider, locationListenerProvider, eventBusProvider, mockLocationsProvider);
    }
}
