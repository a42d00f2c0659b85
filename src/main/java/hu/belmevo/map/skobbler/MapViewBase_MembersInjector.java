/*
 * Fills the injectable fields of a MapViewBase from Dagger Providers. The constructor or create
 * stores one provider per field; injectMembers then calls get() on each and assigns every field,
 * and the static inject methods set a single field each. It writes the base class's
 * package-private fields directly, so it must stay in the same package.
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

public final class MapViewBase_MembersInjector implements MembersInjector<MapViewBase> {
  private final Provider<HeadingFactory> headingFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MapViewBinder> mapProxyProvider;
  private final Provider<EventBus> activityScopeEventBusProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<TimeProvider> timeProvider;
  private final Provider<FollowMeModel> followMeModelProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> developerToolsEnabledProvider;

  /**
   * The asserts run only when JVM assertions are enabled; otherwise a null provider fails later,
   * inside injectMembers.
   */
  public MapViewBase_MembersInjector(Provider<HeadingFactory> headingFactoryProvider,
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
   * The two EventBus providers have the same type, so swapping eventBusProvider and
   * activityScopeEventBusProvider still compiles but injects the wrong bus into each field.
   */
  public static MembersInjector<MapViewBase> create(Provider<HeadingFactory> headingFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MapViewBinder> mapProxyProvider,
      Provider<EventBus> activityScopeEventBusProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<TimeProvider> timeProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> developerToolsEnabledProvider) {  
    return new MapViewBase_MembersInjector(headingFactoryProvider, eventBusProvider, mapProxyProvider, activityScopeEventBusProvider, locationHolderProvider, timeProvider, followMeModelProvider, mediaQueueProvider, rentedProvider, developerToolsEnabledProvider);
  }

  @Override
  public void injectMembers(MapViewBase instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() again, so whether instances share a value depends on each
    // provider's scope.
    instance.headingFactory = headingFactoryProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.mapProxy = mapProxyProvider.get();
    instance.activityScopeEventBus = activityScopeEventBusProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.time = timeProvider.get();
    instance.followMeModel = followMeModelProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    // The Boolean is unboxed here, so a provider that yields null throws NullPointerException.
    instance.rented = rentedProvider.get();
    instance.developerToolsEnabled = developerToolsEnabledProvider.get();
  }

  /**
   * The static helpers set one field each and check neither the instance nor the provider.
   */
  public static void injectHeadingFactory(MapViewBase instance, Provider<HeadingFactory> headingFactoryProvider) {
    instance.headingFactory = headingFactoryProvider.get();
  }

  public static void injectEventBus(MapViewBase instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMapProxy(MapViewBase instance, Provider<MapViewBinder> mapProxyProvider) {
    instance.mapProxy = mapProxyProvider.get();
  }

  public static void injectActivityScopeEventBus(MapViewBase instance, Provider<EventBus> activityScopeEventBusProvider) {
    instance.activityScopeEventBus = activityScopeEventBusProvider.get();
  }

  public static void injectLocationHolder(MapViewBase instance, Provider<LocationSelector> locationHolderProvider) {
    instance.locationHolder = locationHolderProvider.get();
  }

  public static void injectTime(MapViewBase instance, Provider<TimeProvider> timeProvider) {
    instance.time = timeProvider.get();
  }

  public static void injectFollowMeModel(MapViewBase instance, Provider<FollowMeModel> followMeModelProvider) {
    instance.followMeModel = followMeModelProvider.get();
  }

  public static void injectMediaQueue(MapViewBase instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectRented(MapViewBase instance, Provider<Boolean> rentedProvider) {
    instance.rented = rentedProvider.get();
  }

  public static void injectDeveloperToolsEnabled(MapViewBase instance, Provider<Boolean> developerToolsEnabledProvider) {
    instance.developerToolsEnabled = developerToolsEnabledProvider.get();
  }
}
