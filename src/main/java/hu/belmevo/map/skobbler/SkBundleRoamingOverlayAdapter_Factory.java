/*
 * Builds SkBundleRoamingOverlayAdapter instances for Dagger. It keeps a MembersInjector and one
 * Provider for each argument of the adapter's injected constructor, including a PoiHolderSource.
 * Each get() call draws one value from every provider, constructs the adapter, then applies member
 * injection and returns the result. create() is a static shortcut to the constructor with the same
 * argument order. All fields are final, so a factory never changes after construction.
 */
package hu.belmevo.map.skobbler;

import android.app.Activity;
import android.os.PowerManager;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.poi.DaoPOIMarkerImpl;
import hu.belmevo.poi.PoiHolderSource;

import javax.inject.Provider;

public final class SkBundleRoamingOverlayAdapter_Factory
    implements Factory<SkBundleRoamingOverlayAdapter> {
  /**
   * Runs field and method injection on each new adapter after its constructor has finished.
   */
  private final MembersInjector<SkBundleRoamingOverlayAdapter> membersInjector;

  private final Provider<Activity> activity;

  private final Provider<CitySelection> city;

  private final Provider<PoiDao> poiManager;

  private final Provider<MediaQueue> mediaManager;

  private final Provider<MockLocationsEnabled> mockLocations;

  private final Provider<EventBus> eventBus;

  /**
   * Has the same type as eventBus. It must stay in the seventh argument slot of get(), matching
   * the constructor parameter that carries the ACTIVITY_EVENT_BUS name; a swap would compile but
   * deliver the wrong bus.
   */
  private final Provider<EventBus> activityEventBus;

  private final Provider<BundleDao> bundleDao;

  private final Provider<TourStore> tour;

  private final Provider<ResourceFactory> resourceManager;

  private final Provider<DaoPOIMarkerImpl> poiMarkerDao;

  private final Provider<FollowMeModel> mapModel;

  private final Provider<FeedDao> feedDao;

  private final Provider<FeedItemHolder> feed;

  /**
   * Feeds the injected constructor's poiHolderSource parameter, which comes before imageManager in
   * that constructor.
   */
  private final Provider<PoiHolderSource> poiHolderSource;

  private final Provider<ImageProvider> imageManager;

  private final Provider<PowerManager> powerManager;

  private final Provider<LocationSelector> locationManager;

  /**
   * The parameter order here must match create(), which forwards its arguments by position.
   */
  public SkBundleRoamingOverlayAdapter_Factory(
      MembersInjector<SkBundleRoamingOverlayAdapter> membersInjector,
      Provider<Activity> activity,
      Provider<CitySelection> city,
      Provider<PoiDao> poiManager,
      Provider<MediaQueue> mediaManager,
      Provider<MockLocationsEnabled> mockLocations,
      Provider<EventBus> eventBus,
      Provider<EventBus> activityEventBus,
      Provider<BundleDao> bundleDao,
      Provider<TourStore> tour,
      Provider<ResourceFactory> resourceManager,
      Provider<DaoPOIMarkerImpl> poiMarkerDao,
      Provider<FollowMeModel> mapModel,
      Provider<FeedDao> feedDao,
      Provider<FeedItemHolder> feed,
      Provider<PoiHolderSource> poiHolderSource,
      Provider<ImageProvider> imageManager,
      Provider<PowerManager> powerManager,
      Provider<LocationSelector> locationManager) {

    // These checks run only when the JVM has assertions enabled; without them a null provider is
    // stored and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activity != null;
    this.activity = activity;
    assert city != null;
    this.city = city;
    assert poiManager != null;
    this.poiManager = poiManager;
    assert mediaManager != null;
    this.mediaManager = mediaManager;
    assert mockLocations != null;
    this.mockLocations = mockLocations;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert activityEventBus != null;
    this.activityEventBus = activityEventBus;
    assert bundleDao != null;
    this.bundleDao = bundleDao;
    assert tour != null;
    this.tour = tour;
    assert resourceManager != null;
    this.resourceManager = resourceManager;
    assert poiMarkerDao != null;
    this.poiMarkerDao = poiMarkerDao;
    assert mapModel != null;
    this.mapModel = mapModel;
    assert feedDao != null;
    this.feedDao = feedDao;
    assert feed != null;
    this.feed = feed;
    assert poiHolderSource != null;
    this.poiHolderSource = poiHolderSource;
    assert imageManager != null;
    this.imageManager = imageManager;
    assert powerManager != null;
    this.powerManager = powerManager;
    assert locationManager != null;
    this.locationManager = locationManager;
  }

  /**
   * Each call asks every provider for exactly one value, in the listed order. Whether adapters
   * share a dependency depends on the providers' own scoping, not on this factory.
   */
  @Override
  public SkBundleRoamingOverlayAdapter get() {
    // The argument order follows the injected package-private constructor, with poiHolderSource
    // before imageManager; that constructor then reorders them for the protected one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SkBundleRoamingOverlayAdapter(
            activity.get(),
            city.get(),
            poiManager.get(),
            mediaManager.get(),
            mockLocations.get(),
            eventBus.get(),
            activityEventBus.get(),
            bundleDao.get(),
            tour.get(),
            resourceManager.get(),
            poiMarkerDao.get(),
            mapModel.get(),
            feedDao.get(),
            feed.get(),
            poiHolderSource.get(),
            imageManager.get(),
            powerManager.get(),
            locationManager.get()));
  }

  /**
   * Returns a new factory on every call, typed as the Factory interface.
   */
  public static Factory<SkBundleRoamingOverlayAdapter> create(
      MembersInjector<SkBundleRoamingOverlayAdapter> membersInjector,
      Provider<Activity> activity,
      Provider<CitySelection> city,
      Provider<PoiDao> poiManager,
      Provider<MediaQueue> mediaManager,
      Provider<MockLocationsEnabled> mockLocations,
      Provider<EventBus> eventBus,
      Provider<EventBus> activityEventBus,
      Provider<BundleDao> bundleDao,
      Provider<TourStore> tour,
      Provider<ResourceFactory> resourceManager,
      Provider<DaoPOIMarkerImpl> poiMarkerDao,
      Provider<FollowMeModel> mapModel,
      Provider<FeedDao> feedDao,
      Provider<FeedItemHolder> feed,
      Provider<PoiHolderSource> poiHolderSource,
      Provider<ImageProvider> imageManager,
      Provider<PowerManager> powerManager,
      Provider<LocationSelector> locationManager) {
    return new SkBundleRoamingOverlayAdapter_Factory(
        membersInjector,
        activity,
        city,
        poiManager,
        mediaManager,
        mockLocations,
        eventBus,
        activityEventBus,
        bundleDao,
        tour,
        resourceManager,
        poiMarkerDao,
        mapModel,
        feedDao,
        feed,
        poiHolderSource,
        imageManager,
        powerManager,
        locationManager);
  }
}
