/*
 * Fills GuideService's eventBus field from a Provider, asking the provider for a value on each
 * injection rather than caching one.
 */
package hu.belmevo.guide;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GuideService_MembersInjector implements MembersInjector<GuideService> {
    private final Provider<EventBus> eventBusProvider;

    public GuideService_MembersInjector(Provider<EventBus> eventBusProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GuideService> create(Provider<EventBus> eventBusProvider) {
        return new GuideService_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(GuideService instance) {
        // A null instance is rejected with an exception here. The static injectEventBus below has
        // no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectEventBus(GuideService instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
