/*
 * Copies ten dependencies into the fields of an SKMapView that already exists. The injector is
 * built once, through create or the constructor, with one Provider per field, and injectMembers
 * can then be called for any number of views. Every call asks each provider again, so whether two
 * views share an object depends on how that provider is scoped.
 */
package hu.belmevo.map.skobbler;

import com.dordalix.sdk.direction.HeadingFactory;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.util.TimeProvider;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one instance can serve many views.
 */
public final class SKMapView_MembersInjector implements MembersInjector<SKMapView> {
  private final Provider<HeadingFactory> headingFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MapViewBinder> mapProxyProvider;

  /**
   * Same type as eventBusProvider but written to activityScopeEventBus instead of eventBus;
   * because both are Provider<EventBus>, passing the two in swapped order still compiles.
   */
  private final Provider<EventBus> activityScopeEventBusProvider;

  private final Provider<LocationSelector> locationHolderProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<FollowMeModel> followMeModelProvider;

  private final Provider<MediaQueue> mediaQueueProvider;

  /**
   * Both Boolean providers share a type as well: rentedProvider sets rented and
   * developerToolsEnabledProvider sets developerToolsEnabled, and they are matched only by
   * argument position.
   */
  private final Provider<Boolean> rentedProvider;

  private final Provider<Boolean> developerToolsEnabledProvider;

  /**
   * The null asserts take effect only when the JVM runs with assertions enabled; otherwise a null
   * provider is stored and injectMembers throws NullPointerException when it calls get on it.
   */
  public SKMapView_MembersInjector(
      Provider<HeadingFactory> headingFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MapViewBinder> mapProxyProvider,
      Provider<EventBus> activityScopeEventBusProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<TimeProvider> timeProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> developerToolsEnabledProvider) {
    assert headingFactoryProvider != null;
    this.headingFactoryProvider = headingFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
    assert activityScopeEventBusProvider != null;
    this.activityScopeEventBusProvider = activityScopeEventBusProvider;
    assert locationHolderProvider != null;
    this.locationHolderProvider = locationHolderProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert followMeModelProvider != null;
    this.followMeModelProvider = followMeModelProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert rentedProvider != null;
    this.rentedProvider = rentedProvider;
    assert developerToolsEnabledProvider != null;
    this.developerToolsEnabledProvider = developerToolsEnabledProvider;
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<SKMapView> create(
      Provider<HeadingFactory> headingFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MapViewBinder> mapProxyProvider,
      Provider<EventBus> activityScopeEventBusProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<TimeProvider> timeProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> developerToolsEnabledProvider) {
    return new SKMapView_MembersInjector(
        headingFactoryProvider,
        eventBusProvider,
        mapProxyProvider,
        activityScopeEventBusProvider,
        locationHolderProvider,
        timeProvider,
        followMeModelProvider,
        mediaQueueProvider,
        rentedProvider,
        developerToolsEnabledProvider);
  }

  @Override
  public void injectMembers(SKMapView instance) {
    // A null view is rejected before any provider is asked, so no get call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if one get call throws, the fields after it keep
    // their previous values.
    instance.headingFactory = headingFactoryProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.mapProxy = mapProxyProvider.get();
    instance.activityScopeEventBus = activityScopeEventBusProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.time = timeProvider.get();
    instance.followMeModel = followMeModelProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.rented = rentedProvider.get();
    instance.developerToolsEnabled = developerToolsEnabledProvider.get();
  }
}
