/*
 * Supplies an AllowDataRoamingController to the injection graph through
 * ActivityModule.provideAllowDataRoamingController. The constructor stores the module and six
 * upstream providers. Each get() pulls one value from every provider, in the order activity,
 * fragment helper, settings, network restriction, then the two event buses, and passes them to the
 * module. The result goes through Preconditions.checkNotNull, so a null from the module becomes a
 * NullPointerException carrying the quoted message and never reaches the caller.
 */
package hu.belmevo.di;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.settings.AppSettings;

import javax.inject.Provider;

public final class AllowDataRoamingControllerProvider implements Factory<AllowDataRoamingController> {
  /**
   * Fixed at true in the static block, so every !$assertionsDisabled guard below is false and the
   * constructor stores each argument without a null check.
   */
  private static final boolean $assertionsDisabled;
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<NetworkRestriction> networkRestrictionProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Has the same type as eventBusProvider, so the two are told apart only by parameter position;
   * swapping them changes which bus the module receives as its last argument.
   */
  private final Provider<EventBus> otherEventBusProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public AllowDataRoamingController get() {
    return provideAllowDataRoamingController();
  }

  public AllowDataRoamingControllerProvider(ActivityModule module, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<AppSettings> settingsProvider, Provider<NetworkRestriction> networkRestrictionProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> otherEventBusProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
    if (!$assertionsDisabled && fragmentHelperProvider == null) {
      throw new AssertionError();
    }
    this.fragmentHelperProvider = fragmentHelperProvider;
    if (!$assertionsDisabled && settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
    if (!$assertionsDisabled && networkRestrictionProvider == null) {
      throw new AssertionError();
    }
    this.networkRestrictionProvider = networkRestrictionProvider;
    if (!$assertionsDisabled && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsDisabled && otherEventBusProvider == null) {
      throw new AssertionError();
    }
    this.otherEventBusProvider = otherEventBusProvider;
  }

  /**
   * Calls get() on each provider every time and caches nothing here, so sharing of the controller
   * or its inputs depends on the providers and module passed in.
   */
  public AllowDataRoamingController provideAllowDataRoamingController() {
    return Preconditions.checkNotNull(module.provideAllowDataRoamingController(activityProvider.get(), fragmentHelperProvider.get(), settingsProvider.get(), networkRestrictionProvider.get(), eventBusProvider.get(), otherEventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wires the same seven arguments, in the same order, into a new instance typed as the Factory
   * interface.
   */
  public static Factory<AllowDataRoamingController> create(ActivityModule module, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<AppSettings> settingsProvider, Provider<NetworkRestriction> networkRestrictionProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> otherEventBusProvider) {
    return new AllowDataRoamingControllerProvider(module, activityProvider, fragmentHelperProvider, settingsProvider, networkRestrictionProvider, eventBusProvider, otherEventBusProvider);
  }
}
