/*
 * Fills the twelve @Inject fields of a PoiTape from twelve providers. injectMembers pulls a value
 * from each provider and writes it straight into the matching field, which works because the
 * fields are package-private and this class shares PoiTape's package. The static inject methods do
 * the same for one field at a time. create and the constructor only store the providers.
 */
package hu.belmevo.poi.view;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.DistanceFormat;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.poi.PoiRepository;
import hu.belmevo.poi.filter.SortModel;

import javax.inject.Provider;

public final class PoiTape_MembersInjector implements MembersInjector<PoiTape> {
  /**
   * Set to true in the static block, which makes every null check in the constructor false, so
   * none of them throws.
   */
  private static final boolean $assertionsOff;
  /**
   * One provider per injected PoiTape field, named after the field with Provider appended;
   * imageProviderProvider follows that rule for imageProvider.
   */
  private final Provider<ImageProvider> imageProviderProvider;
  private final Provider<PoiRepository> poiContextProvider;
  private final Provider<BelmeVo> belmevoProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<DistanceFormat> distanceFormatProvider;
  private final Provider<MapViewBinder> mapViewProvider;
  private final Provider<FollowMeModel> followMeModelProvider;
  private final Provider<SortModel> sortModelProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;

  static {
    $assertionsOff = true;
  }

  /**
   * Only stores the providers, and nothing is fetched until injectMembers or a static inject
   * method runs.
   */
  public PoiTape_MembersInjector(
      Provider<ImageProvider> imageProviderProvider,
      Provider<PoiRepository> poiContextProvider,
      Provider<BelmeVo> belmevoProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<MapViewBinder> mapViewProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<SortModel> sortModelProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {
    // A null provider passes these checks and is stored, and it fails only when get is called on
    // it later.
    if (!$assertionsOff && imageProviderProvider == null) {
      throw new AssertionError();
    }
    this.imageProviderProvider = imageProviderProvider;
    if (!$assertionsOff && poiContextProvider == null) {
      throw new AssertionError();
    }
    this.poiContextProvider = poiContextProvider;
    if (!$assertionsOff && belmevoProvider == null) {
      throw new AssertionError();
    }
    this.belmevoProvider = belmevoProvider;
    if (!$assertionsOff && mediaQueueProvider == null) {
      throw new AssertionError();
    }
    this.mediaQueueProvider = mediaQueueProvider;
    if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsOff && locationHolderProvider == null) {
      throw new AssertionError();
    }
    this.locationHolderProvider = locationHolderProvider;
    if (!$assertionsOff && distanceFormatProvider == null) {
      throw new AssertionError();
    }
    this.distanceFormatProvider = distanceFormatProvider;
    if (!$assertionsOff && mapViewProvider == null) {
      throw new AssertionError();
    }
    this.mapViewProvider = mapViewProvider;
    if (!$assertionsOff && followMeModelProvider == null) {
      throw new AssertionError();
    }
    this.followMeModelProvider = followMeModelProvider;
    if (!$assertionsOff && sortModelProvider == null) {
      throw new AssertionError();
    }
    this.sortModelProvider = sortModelProvider;
    if (!$assertionsOff && fragmentHelperProvider == null) {
      throw new AssertionError();
    }
    this.fragmentHelperProvider = fragmentHelperProvider;
    if (!$assertionsOff && resourceFactoryProvider == null) {
      throw new AssertionError();
    }
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor; each call returns a new
   * injector.
   */
  public static MembersInjector<PoiTape> create(
      Provider<ImageProvider> imageProviderProvider,
      Provider<PoiRepository> poiContextProvider,
      Provider<BelmeVo> belmevoProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<MapViewBinder> mapViewProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<SortModel> sortModelProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {
    // Passes the providers on unchanged.
    return new PoiTape_MembersInjector(
        imageProviderProvider,
        poiContextProvider,
        belmevoProvider,
        mediaQueueProvider,
        eventBusProvider,
        locationHolderProvider,
        distanceFormatProvider,
        mapViewProvider,
        followMeModelProvider,
        sortModelProvider,
        fragmentHelperProvider,
        resourceFactoryProvider);
  }

  /**
   * Calls get on every provider each time it runs, so a provider that creates new objects gives
   * each PoiTape its own instance.
   */
  @Override
  public void injectMembers(PoiTape instance) {
    // This check does not depend on the assertion flag, so it always runs before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments follow PoiTape's field order. None of them reads another field, so the order
    // does not change the result.
    instance.imageProvider = imageProviderProvider.get();
    instance.poiContext = poiContextProvider.get();
    instance.belmevo = belmevoProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.distanceFormat = distanceFormatProvider.get();
    instance.mapView = mapViewProvider.get();
    instance.followMeModel = followMeModelProvider.get();
    instance.sortModel = sortModelProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  /**
   * Sets one field from one provider, calling get once and overwriting what the field held;
   * neither the instance nor the provider is checked for null.
   */
  public static void injectImageProvider(PoiTape instance, Provider<ImageProvider> imageProvider) {
    instance.imageProvider = imageProvider.get();
  }

  public static void injectPoiContext(PoiTape instance, Provider<PoiRepository> poiContext) {
    instance.poiContext = poiContext.get();
  }

  public static void injectBelmevo(PoiTape instance, Provider<BelmeVo> belmevo) {
    instance.belmevo = belmevo.get();
  }

  /**
   * Replaces only mediaQueue, the queue that PoiTape clears and refills when a selected card is
   * tapped again.
   */
  public static void injectMediaQueue(PoiTape instance, Provider<MediaQueue> mediaQueue) {
    instance.mediaQueue = mediaQueue.get();
  }

  public static void injectEventBus(PoiTape instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectLocationHolder(
      PoiTape instance, Provider<LocationSelector> locationHolder) {
    // locationHolder is the source that PoiTape polls for its last location in initViews and
    // refreshLocation.
    instance.locationHolder = locationHolder.get();
  }

  public static void injectDistanceFormat(
      PoiTape instance, Provider<DistanceFormat> distanceFormat) {
    instance.distanceFormat = distanceFormat.get();
  }

  /**
   * mapView receives the MapViewBinder that PoiTape forces onto a POI and hands to each navi
   * fragment it builds.
   */
  public static void injectMapView(PoiTape instance, Provider<MapViewBinder> mapView) {
    instance.mapView = mapView.get();
  }

  public static void injectFollowMeModel(
      PoiTape instance, Provider<FollowMeModel> followMeModel) {
    instance.followMeModel = followMeModel.get();
  }

  public static void injectSortModel(
      PoiTape instance, Provider<SortModel> sortModel) {
    // sortModel receives the model whose type PoiTape's spinner mirrors.
    instance.sortModel = sortModel.get();
  }

  public static void injectFragmentHelper(
      PoiTape instance, Provider<FragmentHelper> fragmentHelper) {
    // fragmentHelper is the object PoiTape uses for every navi fragment lookup, add and pop.
    instance.fragmentHelper = fragmentHelper.get();
  }

  public static void injectResourceFactory(
      PoiTape instance, Provider<ResourceFactory> resourceFactory) {
    // The last of the twelve fields; PoiTape passes resourceFactory into the adapter that
    // createAdapter builds.
    instance.resourceFactory = resourceFactory.get();
  }
}
