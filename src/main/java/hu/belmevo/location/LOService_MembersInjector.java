/*
 * Fills LOService's eventBus field from a Provider, asking the provider for a value on each
 * injection rather than caching one.
 */
package hu.belmevo.location;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class LOService_MembersInjector implements MembersInjector<LOService> {
    private final Provider<EventBus> eventBusProvider;

    public LOService_MembersInjector(Provider<EventBus> eventBusProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<LOService> create(Provider<EventBus> eventBusProvider) {
        return new LOService_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(LOService instance) {
        // A null instance is rejected with an exception here, unlike the static variant below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Static form that sets the field straight from the given provider, with no null check on the
     * instance.
     */
    public static void injectEventBus(LOService instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
