/*
 * Dagger factory for EventParams. Each get() call pulls all seven constructor dependencies from
 * their providers, builds a new EventParams, and runs the members injector on it before returning
 * it. FlurryLogger asks for a new map for every event, so a fresh instance per call keeps one
 * event's keys out of the next. The arguments in get() must stay in the constructor's order.
 * shopIdProvider supplies the String that the constructor receives as the APP_SHOP_ID named value.
 */
package hu.belmevo.log.flurry;

import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.tour.model.TourSelection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventParams_Factory implements Factory<EventParams> {
  /**
   * Applied after construction to perform any field or method injection that EventParams declares.
   */
  private final MembersInjector<EventParams> membersInjector;
  /**
   * Supplies the DeviceInfo that addDefaults reads the device id from.
   */
  private final Provider<DeviceInfo> modelProvider;
  private final Provider<CitySelection> cityProvider;
  private final Provider<LocationSelector> locationProvider;
  /**
   * Must yield the APP_SHOP_ID string, which becomes the appName parameter.
   */
  private final Provider<String> shopIdProvider;
  private final Provider<SelectedBundle> bundleManagerProvider;
  private final Provider<TourSelection> tourManagerProvider;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  public EventParams_Factory(
      MembersInjector<EventParams> membersInjector,
      Provider<DeviceInfo> modelProvider,
      Provider<CitySelection> cityProvider,
      Provider<LocationSelector> locationProvider,
      Provider<String> shopIdProvider,
      Provider<SelectedBundle> bundleManagerProvider,
      Provider<TourSelection> tourManagerProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    // These checks fire only when assertions are enabled; with assertions off, a null provider
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert shopIdProvider != null;
    this.shopIdProvider = shopIdProvider;
    assert bundleManagerProvider != null;
    this.bundleManagerProvider = bundleManagerProvider;
    assert tourManagerProvider != null;
    this.tourManagerProvider = tourManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventParams get() {
    // injectMembers returns the same instance it was given, after injection, so the caller
    // receives the newly constructed map.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventParams(
            modelProvider.get(),
            cityProvider.get(),
            locationProvider.get(),
            shopIdProvider.get(),
            bundleManagerProvider.get(),
            tourManagerProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Takes the same parameters in the same order as the constructor and simply forwards them.
   */
  public static Factory<EventParams> create(
      MembersInjector<EventParams> membersInjector,
      Provider<DeviceInfo> modelProvider,
      Provider<CitySelection> cityProvider,
      Provider<LocationSelector> locationProvider,
      Provider<String> shopIdProvider,
      Provider<SelectedBundle> bundleManagerProvider,
      Provider<TourSelection> tourManagerProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new EventParams_Factory(
        membersInjector,
        modelProvider,
        cityProvider,
        locationProvider,
        shopIdProvider,
        bundleManagerProvider,
        tourManagerProvider,
        eventBusProvider);
  }
}
