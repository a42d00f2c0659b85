/*
 * Dagger members injector for MaximizedInfoViewFragment. Its only injected field is the inherited
 * bus, so it delegates to BaseFragment_MembersInjector's static helper after rejecting null.
 */
package com.dordalix.sdk.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

public final class MaximizedInfoViewFragment_MembersInjector implements MembersInjector<MaximizedInfoViewFragment> {
    private final Provider<EventBus> eventBusProvider;

    public MaximizedInfoViewFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        // Only checked when assertions are enabled.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MaximizedInfoViewFragment> create(Provider<EventBus> eventBusProvider) {
        return new MaximizedInfoViewFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(MaximizedInfoViewFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    }
}
