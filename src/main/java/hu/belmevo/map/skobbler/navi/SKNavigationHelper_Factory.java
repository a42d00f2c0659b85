/*
 * Dagger-style factory for SKNavigationHelper. On each get() it reads one value from each of its
 * seven providers and passes them to the constructor in parameter order. No members injector is
 * involved and nothing is cached, so every call yields a new helper, and that helper's constructor
 * calls start() on the machine it receives.
 */
package hu.belmevo.map.skobbler.navi;

import android.app.Activity;

import com.dordalix.sdk.condition.NavigationIsSupported;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.location.LocationSelector;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SKNavigationHelper_Factory implements Factory<SKNavigationHelper> {
  private final Provider<Activity> activityProvider;
  private final Provider<NavigationIsSupported> navigationSupportProvider;
  private final Provider<LocationSelector> locationProvider;
  private final Provider<NavigationStateMachine> stateMachineProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GuideController> guideProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;

  public SKNavigationHelper_Factory(
      Provider<Activity> activityProvider,
      Provider<NavigationIsSupported> navigationSupportProvider,
      Provider<LocationSelector> locationProvider,
      Provider<NavigationStateMachine> stateMachineProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GuideController> guideProvider,
      Provider<FragmentHelper> fragmentHelperProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert navigationSupportProvider != null;
    this.navigationSupportProvider = navigationSupportProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert stateMachineProvider != null;
    this.stateMachineProvider = stateMachineProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  @Override
  public SKNavigationHelper get() {
    // The arguments follow the constructor's parameter order. All seven types differ, so a
    // misordered call would not compile.
    return new SKNavigationHelper(
        activityProvider.get(),
        navigationSupportProvider.get(),
        locationProvider.get(),
        stateMachineProvider.get(),
        eventBusProvider.get(),
        guideProvider.get(),
        fragmentHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SKNavigationHelper> create(
      Provider<Activity> activityProvider,
      Provider<NavigationIsSupported> navigationSupportProvider,
      Provider<LocationSelector> locationProvider,
      Provider<NavigationStateMachine> stateMachineProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GuideController> guideProvider,
      Provider<FragmentHelper> fragmentHelperProvider) {
    return new SKNavigationHelper_Factory(
        activityProvider,
        navigationSupportProvider,
        locationProvider,
        stateMachineProvider,
        eventBusProvider,
        guideProvider,
        fragmentHelperProvider);
  }
}
