/*
 * Shows one POI's marker on a map overlay using the OverlayAdapter machinery. The caller hands
 * over the POI with populateOverlay. fillOverlay later turns it into a single marker and adds it
 * to the group for the POI's category. getOverlay returns the same overlay on every call, created
 * with no groups in the constructor.
 */
package hu.belmevo.map.skobbler;

import android.app.Activity;
import android.os.PowerManager;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.CollectionIterator;

import de.greenrobot.event.EventBus;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.map.skobbler.overlay.OverlayArray;
import hu.belmevo.map.skobbler.overlay.OverlayGroup;
import hu.belmevo.map.skobbler.annotation.PoiMarker;
import hu.belmevo.poi.DaoPOIMarker;
import hu.belmevo.poi.DaoPOIMarkerImpl;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A simple overlay to display the location of a single POI.
 */
public class SinglePoiOverlayAdapter extends OverlayAdapter {

  /**
   * Null until populateOverlay is called; fillOverlay calls poi.getCategory(), so it must be set
   * before the overlay is filled.
   */
  private Poi poi;

  private final OverlayArray overlay;

  /**
   * Injection entry point: takes the concrete DaoPOIMarkerImpl and forwards it, at a different
   * argument position, as the DaoPOIMarker of the protected constructor.
   */
  @Inject
  public SinglePoiOverlayAdapter(Activity a, DaoPOIMarkerImpl dpm, CitySelection citySelection,
      PoiDao poiDao, MediaQueue queue, MockLocationsEnabled mockLocationsEnabled,
      EventBus eventBus, @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus,
      BundleDao bundleDao, TourStore tourStore, ResourceFactory resourceFactory,
      FollowMeModel followMeModel, FeedDao feedDao,
      FeedItemHolder feedItemHolder, ImageProvider imageProvider,
      PowerManager powerManager, LocationSelector selector) {

    this(a, citySelection, poiDao, queue, mockLocationsEnabled, eventBus, activityEventBus,
        bundleDao, tourStore, resourceFactory, dpm, followMeModel, feedDao, feedItemHolder,
        imageProvider, powerManager, selector);
  }

  /**
   * Accepts any DaoPOIMarker, so a subclass can supply its own marker source.
   */
  protected SinglePoiOverlayAdapter(Activity a, CitySelection citySelection, PoiDao poiDao,
      MediaQueue queue, MockLocationsEnabled mockLocationsEnabled, EventBus eventBus,
      EventBus activityEventBus, BundleDao bundleDao, TourStore tourStore,
      ResourceFactory resourceFactory, DaoPOIMarker daoPOIMarker, FollowMeModel followMeModel,
      FeedDao feedDao, FeedItemHolder feedItemHolder,
      ImageProvider imageProvider, PowerManager powerManager, LocationSelector selector) {

    super(a, citySelection, poiDao, queue, mockLocationsEnabled, eventBus, activityEventBus,
        resourceFactory, daoPOIMarker, followMeModel, feedDao, feedItemHolder, imageProvider,
        powerManager, selector);
    // Built once with no groups and then returned by every getOverlay call.
    overlay = createOverlay(false, new OverlayGroup[0]);
  }

  /**
   * Sets the POI to display the marker for.
   */
  public void populateOverlay(Poi poi) {
    // Only stores the reference; nothing in this class redraws, so the new POI appears at the next
    // fillOverlay.
    this.poi = poi;
  }

  @Override
  protected OverlayArray getOverlay() {
    return overlay;
  }

  @Override
  protected void fillOverlay(City city) {
    // Wraps the one marker in a single-element array so that addItems, which takes an iterator,
    // receives exactly one item.
    CollectionIterator<PoiMarker> iterator =
      new CollectionIterator<PoiMarker>(PoiMarker.class,
          new PoiMarker[]{daoPOIMarker.getMarker(poi)});
    addItems(getGroup(poi.getCategory()), iterator);
  }

}
