/*
 * Dagger members injector for VenueFragment. It holds one Provider per injected field, and
 * injectMembers calls get() on each and assigns the value to the fragment. That covers the fields
 * VenueFragment inherits as well as its own. The event bus is set through
 * BaseFragment_MembersInjector, and every other field is assigned directly. The static inject
 * methods at the end each set one of the fragment's own three fields.
 */
package hu.belmevo.foursquare.fragment;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.foursquare.FoursquareClient;
import hu.belmevo.poi.DaoFoursquarePoi;

import javax.inject.Provider;

/**
 * Final and stateless beyond its providers, so one instance can inject any number of fragments.
 */
public final class VenueFragment_MembersInjector implements MembersInjector<VenueFragment> {
  /**
   * One provider per field; a fresh get() happens on every injectMembers call, so the scoping of
   * each provider decides whether fragments share instances.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Condition> conditionProvider;
  private final Provider<TourUpgradeListener> tourControllerProvider;
  private final Provider<BundleListener> bundleRoamingProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<DaoFoursquarePoi> poiDaoProvider;
  private final Provider<FoursquareClient> foursquareClientProvider;
  private final Provider<ImageProvider> imageProviderProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;

  public VenueFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Condition> conditionProvider,
      Provider<TourUpgradeListener> tourControllerProvider,
      Provider<BundleListener> bundleRoamingProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<DaoFoursquarePoi> poiDaoProvider,
      Provider<FoursquareClient> foursquareClientProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {  
    // Java assertions run only when enabled, so with them off a null provider is stored and fails
    // only later, when injectMembers calls get() on it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert conditionProvider != null;
    this.conditionProvider = conditionProvider;
    assert tourControllerProvider != null;
    this.tourControllerProvider = tourControllerProvider;
    assert bundleRoamingProvider != null;
    this.bundleRoamingProvider = bundleRoamingProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
    assert foursquareClientProvider != null;
    this.foursquareClientProvider = foursquareClientProvider;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  /**
   * Static factory that only wraps the constructor, with the same argument order.
   */
  public static MembersInjector<VenueFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Condition> conditionProvider,
      Provider<TourUpgradeListener> tourControllerProvider,
      Provider<BundleListener> bundleRoamingProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<DaoFoursquarePoi> poiDaoProvider,
      Provider<FoursquareClient> foursquareClientProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {  
    return new VenueFragment_MembersInjector(eventBusProvider, conditionProvider, tourControllerProvider, bundleRoamingProvider, mediaQueueProvider, belmeVoProvider, poiDaoProvider, foursquareClientProvider, imageProviderProvider, resourceFactoryProvider);
  }

  @Override
  public void injectMembers(VenueFragment instance) {
    // Fails with an explicit message instead of a bare NullPointerException at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus goes through the base fragment's injector helper; the other inherited fields
    // that follow are assigned directly here.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);    instance.navigationIsSupported = conditionProvider.get();
    instance.startTourController = tourControllerProvider.get();
    instance.bundleRoamingController = bundleRoamingProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    // daoFoursquarePoi and belmeVo must be set before any VenueLoadTask runs, because
    // fetchVenue uses both.
    instance.daoFoursquarePoi = poiDaoProvider.get();
    // These three are the fields VenueFragment itself marks with @Inject.
    instance.foursquare = foursquareClientProvider.get();
    instance.imageProvider = imageProviderProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  /**
   * Single-field injectors that call get() once and overwrite the field; injectMembers does not
   * use them.
   */
  public static void injectFoursquare(
      VenueFragment instance, Provider<FoursquareClient> foursquareProvider) {
    instance.foursquare = foursquareProvider.get();
  }

  public static void injectImageProvider(
      VenueFragment instance, Provider<ImageProvider> imageProviderProvider) {
    instance.imageProvider = imageProviderProvider.get();
  }

  public static void injectResourceFactory(
      VenueFragment instance, Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }
}
