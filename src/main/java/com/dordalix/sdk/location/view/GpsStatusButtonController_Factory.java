/*
 * Dagger factory that builds a new GpsStatusButtonController on each get() call, taking the two
 * event buses, the FragmentHelper and the sensor flag from their providers at that moment. The
 * constructor's provider checks are assert statements, which run only when assertions are enabled.
 */
package com.dordalix.sdk.location.view;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GpsStatusButtonController_Factory implements Factory<GpsStatusButtonController> {
  /**
   * Both bus providers share the EventBus type, so their order matters: this one feeds the first
   * constructor argument, the bus that carries GPS events.
   */
  private final Provider<EventBus> eventBusProvider;
  /**
   * Supplies the bus named ACTIVITY_EVENT_BUS, on which the new controller registers itself.
   */
  private final Provider<EventBus> activityEventBusProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<Boolean> hasGpsSensorProvider;

  public GpsStatusButtonController_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> activityEventBusProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<Boolean> hasGpsSensorProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityEventBusProvider != null;
    this.activityEventBusProvider = activityEventBusProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert hasGpsSensorProvider != null;
    this.hasGpsSensorProvider = hasGpsSensorProvider;
  }

  @Override
  public GpsStatusButtonController get() {
    // Each call yields a fresh controller, and each one registers itself on the activity bus as
    // part of its construction.
    return new GpsStatusButtonController(
        eventBusProvider.get(),
        activityEventBusProvider.get(),
        fragmentHelperProvider.get(),
        hasGpsSensorProvider.get());
  }

  public static Factory<GpsStatusButtonController> create(
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> activityEventBusProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<Boolean> hasGpsSensorProvider) {
    return new GpsStatusButtonController_Factory(
        eventBusProvider, activityEventBusProvider, fragmentHelperProvider, hasGpsSensorProvider);
  }
}
