/*
 * Fills the ten injectable fields of a SinglePoiMapView from providers handed in once at creation.
 * create and the constructor only store the providers. injectMembers reads every provider again on
 * each call, so one injector can serve many views, and each view gets whatever its provider
 * returns at that moment.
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
 * Keeps only final provider references and no per-view state.
 */
public final class SinglePoiMapView_MembersInjector implements MembersInjector<SinglePoiMapView> {
  private final Provider<HeadingFactory> headingFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MapViewBinder> mapProxyProvider;

  /**
   * Same type as eventBusProvider but written to activityScopeEventBus; because both are
   * Provider<EventBus>, a swapped argument order still compiles.
   */
  private final Provider<EventBus> activityScopeEventBusProvider;

  private final Provider<LocationSelector> locationHolderProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<FollowMeModel> followMeModelProvider;

  private final Provider<MediaQueue> mediaQueueProvider;

  /**
   * Like the two buses, rentedProvider and developerToolsEnabledProvider share Provider<Boolean>
   * and are told apart only by their position.
   */
  private final Provider<Boolean> rentedProvider;

  private final Provider<Boolean> developerToolsEnabledProvider;

  /**
   * Each assert guards one provider, and only when the JVM runs with assertions enabled.
   */
  public SinglePoiMapView_MembersInjector(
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
   * Returns a new injector holding the providers in unchanged order; nothing is cached between
   * calls.
   */
  public static MembersInjector<SinglePoiMapView> create(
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
    return new SinglePoiMapView_MembersInjector(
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
  public void injectMembers(SinglePoiMapView instance) {
    // Checking first means a null view fails before any provider's get runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow declaration order, so an exception from one get leaves the later fields
    // as they were.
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
