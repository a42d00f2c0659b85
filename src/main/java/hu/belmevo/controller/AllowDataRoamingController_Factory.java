/*
 * Dagger factory that builds AllowDataRoamingController from six providers and then runs its
 * members injector on the new instance. Each get call asks every provider for a value and
 * constructs a new controller, and create only wraps the providers.
 */
package hu.belmevo.controller;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.settings.AppSettings;

import javax.inject.Provider;

public final class AllowDataRoamingController_Factory implements Factory<AllowDataRoamingController> {
  /**
   * Applied to each new controller after construction, for fields the constructor does not set.
   */
  private final MembersInjector<AllowDataRoamingController> allowDataRoamingControllerMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  /**
   * Supplies the settings object the controller reads and writes for the roaming flag.
   */
  private final Provider<AppSettings> settingsProvider;

  private final Provider<NetworkRestriction> networkRestrictionProvider;

  /**
   * Supplies the app-wide bus that the controller joins on sync and leaves on clear.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the activity-scoped bus, which the controller passes to its superclass; keeping it
   * apart from eventBusProvider matters because both have the same type.
   */
  private final Provider<EventBus> activityEventBusProvider;

  public AllowDataRoamingController_Factory(
      MembersInjector<AllowDataRoamingController> allowDataRoamingControllerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NetworkRestriction> networkRestrictionProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> activityEventBusProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider goes
    // unnoticed until get is called.
    assert allowDataRoamingControllerMembersInjector != null;
    this.allowDataRoamingControllerMembersInjector = allowDataRoamingControllerMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert networkRestrictionProvider != null;
    this.networkRestrictionProvider = networkRestrictionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityEventBusProvider != null;
    this.activityEventBusProvider = activityEventBusProvider;
  }

  @Override
  public AllowDataRoamingController get() {
    // Arguments follow the constructor's parameter order, and since the last two are both EventBus
    // values, swapping them would hand the app bus to the superclass and the activity bus to the
    // roaming logic.
    return MembersInjectors.injectMembers(
        allowDataRoamingControllerMembersInjector,
        new AllowDataRoamingController(
            activityProvider.get(),
            fragmentHelperProvider.get(),
            settingsProvider.get(),
            networkRestrictionProvider.get(),
            eventBusProvider.get(),
            activityEventBusProvider.get()));
  }

  /**
   * Static entry point for generated components; it does no work beyond calling the constructor.
   */
  public static Factory<AllowDataRoamingController> create(
      MembersInjector<AllowDataRoamingController> allowDataRoamingControllerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NetworkRestriction> networkRestrictionProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> activityEventBusProvider) {
    return new AllowDataRoamingController_Factory(
        allowDataRoamingControllerMembersInjector,
        activityProvider,
        fragmentHelperProvider,
        settingsProvider,
        networkRestrictionProvider,
        eventBusProvider,
        activityEventBusProvider);
  }
}
