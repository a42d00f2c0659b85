/*
 * Builds an SKNavigationHelper from seven injected collaborators: the Activity, a
 * NavigationIsSupported check, a LocationSelector, a NavigationStateMachine, an EventBus, a
 * GuideController and a FragmentHelper. Each get() resolves all seven from their providers and
 * passes them, in that fixed order, to ActivityModule.provideSkNavigationHelper, then null-checks
 * the result. ExternalNavigationListenerFactory takes a Provider<SKNavigationHelper>, so it draws
 * its helper from a binding of this type.
 */
package hu.belmevo.di;

import android.app.Activity;

import com.dordalix.sdk.condition.NavigationIsSupported;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.location.LocationSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.navi.NavigationStateMachine;
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;

import javax.inject.Provider;

public final class SkNavigationHelperFactory implements Factory<SKNavigationHelper> {
  /**
   * Always true, so none of the eight null checks in the constructor can throw.
   */
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<Activity> activityProvider;


  private final Provider<NavigationIsSupported> navigationIsSupportedProvider;


  private final Provider<LocationSelector> locationProvider;


  private final Provider<NavigationStateMachine> navigationStateMachineProvider;


  private final Provider<EventBus> eventBusProvider;


  private final Provider<GuideController> guideProvider;


  private final Provider<FragmentHelper> fragmentHelperProvider;


  /**
   * Stores the module and seven providers without resolving any of them, so building this factory
   * creates no navigation objects; that happens only in get().
   */
  public SkNavigationHelperFactory(ActivityModule module, Provider<Activity> activityProvider,
      Provider<NavigationIsSupported> navigationIsSupportedProvider,
      Provider<LocationSelector> locationProvider,
      Provider<NavigationStateMachine> navigationStateMachineProvider,
      Provider<EventBus> eventBusProvider, Provider<GuideController> guideProvider,
      Provider<FragmentHelper> fragmentHelperProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
        if (!$assertionsOff && navigationIsSupportedProvider == null) {
      throw new AssertionError();
    }
    this.navigationIsSupportedProvider = navigationIsSupportedProvider;
        if (!$assertionsOff && locationProvider == null) {
      throw new AssertionError();
    }
    this.locationProvider = locationProvider;
        if (!$assertionsOff && navigationStateMachineProvider == null) {
      throw new AssertionError();
    }
    this.navigationStateMachineProvider = navigationStateMachineProvider;
        if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
        if (!$assertionsOff && guideProvider == null) {
      throw new AssertionError();
    }
    this.guideProvider = guideProvider;
        if (!$assertionsOff && fragmentHelperProvider == null) {
      throw new AssertionError();
    }
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  @Override
  public SKNavigationHelper get() {
    return provideSkNavigationHelper();
  }

  /**
   * The seven get() calls run in argument order before the module method is entered, so if any
   * provider throws, the module method is never called. A null result from the module throws a
   * NullPointerException.
   */
  public SKNavigationHelper provideSkNavigationHelper() {
    return
        Preconditions.checkNotNull(
            module.provideSkNavigationHelper(
                activityProvider.get(),
                navigationIsSupportedProvider.get(),
                locationProvider.get(),
                navigationStateMachineProvider.get(),
                eventBusProvider.get(),
                guideProvider.get(),
                fragmentHelperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it forwards its eight arguments unchanged and adds no
   * behaviour.
   */
  public static Factory<SKNavigationHelper> create(ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<NavigationIsSupported> navigationIsSupportedProvider,
      Provider<LocationSelector> locationProvider,
      Provider<NavigationStateMachine> navigationStateMachineProvider,
      Provider<EventBus> eventBusProvider, Provider<GuideController> guideProvider,
      Provider<FragmentHelper> fragmentHelperProvider) {
    return new SkNavigationHelperFactory(module, activityProvider, navigationIsSupportedProvider,
        locationProvider, navigationStateMachineProvider, eventBusProvider, guideProvider,
        fragmentHelperProvider);
  }
}
