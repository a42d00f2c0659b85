/*
 * Dagger members injector that fills BaseFragment's event bus field from a provider. Subclass
 * injectors reuse the static injectEventBus, because the bus is the only injected field they
 * inherit.
 */
package com.dordalix.sdk.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<EventBus> eventBusProvider;

    public BaseFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        // Only checked when Java assertions are enabled.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<EventBus> eventBusProvider) {
        return new BaseFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        if (instance == null) {
            // Rejects null explicitly, whereas injectEventBus has no such check.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectEventBus(BaseFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
