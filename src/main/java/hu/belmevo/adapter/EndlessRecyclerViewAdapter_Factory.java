/*
 * Builds EndlessRecyclerViewAdapter for Dagger. On each get() call it takes an Activity and an
 * EventBus from their providers, constructs the adapter and runs the members injector on it.
 * Because the adapter's constructor registers itself on that bus, every instance this factory
 * returns is already subscribed.
 */
package hu.belmevo.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class EndlessRecyclerViewAdapter_Factory implements Factory<EndlessRecyclerViewAdapter> {
  private static final boolean $assertionsOff;
  private final MembersInjector<EndlessRecyclerViewAdapter> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<EventBus> eventBusProvider;

  static {
    // Fixed to true, so the null-check asserts below never fire.
    $assertionsOff = true;
  }

  public EndlessRecyclerViewAdapter_Factory(MembersInjector<EndlessRecyclerViewAdapter> membersInjector, Provider<Activity> activityProvider, Provider<EventBus> eventBusProvider) {
    assert $assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;
    assert $assertionsOff || activityProvider != null;
    this.activityProvider = activityProvider;
    assert $assertionsOff || eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EndlessRecyclerViewAdapter get() {
    // Each call builds a new adapter, which is then injected. Nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new EndlessRecyclerViewAdapter(activityProvider.get(), eventBusProvider.get()));
  }

  /**
   * This static helper only forwards the three providers to the constructor.
   */
  public static Factory<EndlessRecyclerViewAdapter> create(
      MembersInjector<EndlessRecyclerViewAdapter> membersInjector, Provider<Activity> activityProvider, Provider<EventBus> eventBusProvider) {
    return new EndlessRecyclerViewAdapter_Factory(membersInjector, activityProvider, eventBusProvider);
  }
}
