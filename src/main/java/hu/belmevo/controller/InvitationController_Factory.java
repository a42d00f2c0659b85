/*
 * Creates InvitationController instances. get draws an Activity, a FragmentHelper, a
 * RemoteService, an AssetHelper, an EventBus and a CityDao from their providers and builds the
 * controller with them in constructor order. It then applies the members injector to the new
 * controller. Nothing is cached, so every get call builds a new controller and asks each provider
 * again.
 */
package hu.belmevo.controller;

import android.app.Activity;

import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.util.AssetHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class InvitationController_Factory implements Factory<InvitationController> {
  private final MembersInjector<InvitationController> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<RemoteService> couponServiceProvider;
  private final Provider<AssetHelper> assetHelperProvider;
  /**
   * Supplies the bus that the constructor marks as ACTIVITY_EVENT_BUS. The qualifier is not
   * checked here, so the provider passed in must give that bus.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CityDao> cityRepositoryProvider;

  public InvitationController_Factory(
      MembersInjector<InvitationController> membersInjector,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<RemoteService> couponServiceProvider,
      Provider<AssetHelper> assetHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CityDao> cityRepositoryProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert couponServiceProvider != null;
    this.couponServiceProvider = couponServiceProvider;
    assert assetHelperProvider != null;
    this.assetHelperProvider = assetHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public InvitationController get() {
    // The arguments follow the constructor's parameter order. Every parameter has a different
    // type, so swapping two of them would not compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InvitationController(
            activityProvider.get(),
            fragmentHelperProvider.get(),
            couponServiceProvider.get(),
            assetHelperProvider.get(),
            eventBusProvider.get(),
            cityRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor, with the arguments in the same
   * order.
   */
  public static Factory<InvitationController> create(
      MembersInjector<InvitationController> membersInjector,
      Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<RemoteService> couponServiceProvider,
      Provider<AssetHelper> assetHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CityDao> cityRepositoryProvider) {
    return new InvitationController_Factory(
        membersInjector,
        activityProvider,
        fragmentHelperProvider,
        couponServiceProvider,
        assetHelperProvider,
        eventBusProvider,
        cityRepositoryProvider);
  }
}
