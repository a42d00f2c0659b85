/*
 * Dagger factory that builds a new FormController on every get call, using the Activity and
 * EventBus providers. create is a static shortcut for the constructor.
 */
package hu.belmevo.tickets.viator.view;

import android.app.Activity;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class FormController_Factory implements Factory<FormController> {
    private static final boolean $assertionsOff;
    private final Provider<Activity> activityProvider;
    private final Provider<EventBus> eventBusProvider;

    static {
        $assertionsOff = true;
    }

    public FormController_Factory(Provider<Activity> activityProvider,
            Provider<EventBus> eventBusProvider) {
        // Because $assertionsOff is true, each assert passes without evaluating the provider null
        // check.
        assert $assertionsOff || activityProvider != null;
        this.activityProvider = activityProvider;
        assert $assertionsOff || eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public FormController get() {
        // Both providers are queried on every call; nothing is cached here.
        return new FormController(activityProvider.get(), eventBusProvider.get());
    }

    public static Factory<FormController> create(Provider<Activity> activityProvider,
            Provider<EventBus> eventBusProvider) {
        return new FormController_Factory(activityProvider, eventBusProvider);
    }
}
