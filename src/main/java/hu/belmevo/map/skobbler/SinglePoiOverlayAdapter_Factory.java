/*
 * Builds SinglePoiOverlayAdapter instances for Dagger. The constructor stores a MembersInjector
 * and one Provider for each constructor dependency. Each get() call takes one value from every
 * provider, passes them to the adapter's constructor in a fixed order, and runs member injection
 * on the new object before returning it. create() is a static shortcut with the same argument
 * order. All fields are final, so a factory never changes after it is built.
 */
package hu.belmevo.map.skobbler;

import android.app.Activity;
import android.os.PowerManager;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.poi.DaoPOIMarkerImpl;

import javax.inject.Provider;

public final class SinglePoiOverlayAdapter_Factory implements Factory<SinglePoiOverlayAdapter> {
  /**
   * Applies field and method injection to each adapter after it is constructed; get() hands it the
   * new instance through MembersInjectors.injectMembers.
   */
  private final MembersInjector<SinglePoiOverlayAdapter> membersInjector;

  private final Provider<Activity> activity;

  private final Provider<DaoPOIMarkerImpl> poiMarkerDao;

  private final Provider<CitySelection> city;

  private final Provider<PoiDao> poiManager;

  private final Provider<MediaQueue> mediaManager;

  private final Provider<MockLocationsEnabled> mockLocations;

  /**
   * The two EventBus providers have the same type and are told apart only by position: eventBus
   * feeds the adapter's seventh constructor argument and activityEventBus the eighth. Swapping
   * them here or in get() would still compile but would wire the wrong bus.
   */
  private final Provider<EventBus> eventBus;

  private final Provider<EventBus> activityEventBus;

  private final Provider<BundleDao> bundleDao;

  private final Provider<TourStore> tour;

  private final Provider<ResourceFactory> resourceManager;

  private final Provider<FollowMeModel> mapModel;

  private final Provider<FeedDao> feedDao;

  private final Provider<FeedItemHolder> feed;

  private final Provider<ImageProvider> imageManager;

  private final Provider<PowerManager> powerManager;

  private final Provider<LocationSelector> locationManager;

  /**
   * The parameter order here and in create() must stay identical, because create() forwards its
   * arguments by position.
   */
  public SinglePoiOverlayAdapter_Factory(
      MembersInjector<SinglePoiOverlayAdapter> membersInjector,
      Provider<Activity> activity,
      Provider<DaoPOIMarkerImpl> poiMarkerDao,
      Provider<CitySelection> city,
      Provider<PoiDao> poiManager,
      Provider<MediaQueue> mediaManager,
      Provider<MockLocationsEnabled> mockLocations,
      Provider<EventBus> eventBus,
      Provider<EventBus> activityEventBus,
      Provider<BundleDao> bundleDao,
      Provider<TourStore> tour,
      Provider<ResourceFactory> resourceManager,
      Provider<FollowMeModel> mapModel,
      Provider<FeedDao> feedDao,
      Provider<FeedItemHolder> feed,
      Provider<ImageProvider> imageManager,
      Provider<PowerManager> powerManager,
      Provider<LocationSelector> locationManager) {

    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activity != null;
    this.activity = activity;
    assert poiMarkerDao != null;
    this.poiMarkerDao = poiMarkerDao;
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
    assert mapModel != null;
    this.mapModel = mapModel;
    assert feedDao != null;
    this.feedDao = feedDao;
    assert feed != null;
    this.feed = feed;
    assert imageManager != null;
    this.imageManager = imageManager;
    assert powerManager != null;
    this.powerManager = powerManager;
    assert locationManager != null;
    this.locationManager = locationManager;
  }

  /**
   * Each call asks every provider for a value exactly once, in the order listed. Whether two
   * adapters share a dependency therefore depends on each provider's own scoping, not on this
   * factory.
   */
  @Override
  public SinglePoiOverlayAdapter get() {
    // The adapter is fully constructed before members are injected, so injected fields are still
    // unset while its constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SinglePoiOverlayAdapter(
            activity.get(),
            poiMarkerDao.get(),
            city.get(),
            poiManager.get(),
            mediaManager.get(),
            mockLocations.get(),
            eventBus.get(),
            activityEventBus.get(),
            bundleDao.get(),
            tour.get(),
            resourceManager.get(),
            mapModel.get(),
            feedDao.get(),
            feed.get(),
            imageManager.get(),
            powerManager.get(),
            locationManager.get()));
  }

  /**
   * Returns a new factory on every call, typed as the Factory interface.
   */
  public static Factory<SinglePoiOverlayAdapter> create(
      MembersInjector<SinglePoiOverlayAdapter> membersInjector,
      Provider<Activity> activity,
      Provider<DaoPOIMarkerImpl> poiMarkerDao,
      Provider<CitySelection> city,
      Provider<PoiDao> poiManager,
      Provider<MediaQueue> mediaManager,
      Provider<MockLocationsEnabled> mockLocations,
      Provider<EventBus> eventBus,
      Provider<EventBus> activityEventBus,
      Provider<BundleDao> bundleDao,
      Provider<TourStore> tour,
      Provider<ResourceFactory> resourceManager,
      Provider<FollowMeModel> mapModel,
      Provider<FeedDao> feedDao,
      Provider<FeedItemHolder> feed,
      Provider<ImageProvider> imageManager,
      Provider<PowerManager> powerManager,
      Provider<LocationSelector> locationManager) {
    return new SinglePoiOverlayAdapter_Factory(
        membersInjector,
        activity,
        poiMarkerDao,
        city,
        poiManager,
        mediaManager,
        mockLocations,
        eventBus,
        activityEventBus,
        bundleDao,
        tour,
        resourceManager,
        mapModel,
        feedDao,
        feed,
        imageManager,
        powerManager,
        locationManager);
  }
}
