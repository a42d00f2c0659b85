/*
 * Shows tour start icons on the Skobbler map for the tours that belong to one bundle. The bundle
 * row id is set through setBundleId, and the tours are found through BundleDao and TourStore. Each
 * tour is wrapped in a TourStartAnnotation that is added to a fixed overlay group, to the
 * inherited overlaysByItem map and to the marker layer. Loading happens at the first city change
 * after each surface creation: onSurfaceCreated clears overlaysLoaded, and onCityChanged loads
 * once before passing the change to the superclass.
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
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.EmptyIterator;
import com.skobbler.ngx.map.SKMapViewHolder;

import de.greenrobot.event.EventBus;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.map.skobbler.overlay.OverlayArray;
import hu.belmevo.map.skobbler.overlay.OverlayGroup;
import hu.belmevo.map.skobbler.annotation.MarkerItem;
import hu.belmevo.map.skobbler.annotation.TourStartAnnotation;
import hu.belmevo.poi.DaoPOIMarker;
import hu.belmevo.poi.DaoPOIMarkerImpl;
import hu.belmevo.poi.PoiHolderSource;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Handles the markers and overlays for the free roam mode.
 * 
 */
public class SkBundleRoamingOverlayAdapter extends OverlayAdapter {
  /**
   * Holds the tour start annotations of the latest load only.
   */
  private final OverlayGroup<TourStartAnnotation> roamingItems;
  private final OverlayArray overlay;
  /**
   * True once roaming items have been loaded for the current map surface.
   */
  private boolean overlaysLoaded;
  /**
   * Bundle row id used by getRoamingTours; it stays 0 until setBundleId is called.
   */
  private long bundleId;

  /**
   * Takes poiHolderSource before imageManager but forwards them in swapped order, to match the
   * parameter order of the protected constructor.
   */
  @Inject
  SkBundleRoamingOverlayAdapter(
      Activity activity,
      CitySelection city,
      PoiDao poiManager,
      MediaQueue mediaManager,
      MockLocationsEnabled mockLocations,
      EventBus eventBus,
      @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus,
      BundleDao bundleDao,
      TourStore tour,
      ResourceFactory resourceManager,
      DaoPOIMarkerImpl poiMarkerDao,
      FollowMeModel mapModel,
      FeedDao feedDao,
      FeedItemHolder feed,
      PoiHolderSource poiHolderSource,
      ImageProvider imageManager,
      PowerManager powerManager,
      LocationSelector locationManager) {
    this(activity, city, poiManager, mediaManager, mockLocations, eventBus, activityEventBus,
        bundleDao, tour, resourceManager, poiMarkerDao, mapModel, feedDao, feed, imageManager,
        poiHolderSource, powerManager, locationManager);
  }

  protected SkBundleRoamingOverlayAdapter(
      Activity activity, 
      CitySelection city,
      PoiDao poiManager,
      MediaQueue mediaManager,
      MockLocationsEnabled mockLocations,
      EventBus eventBus,
      EventBus activityEventBus,
      BundleDao bundleDao,
      TourStore tour,
      ResourceFactory resourceManager,
      DaoPOIMarker poiMarkerDao,
      FollowMeModel mapModel,
      FeedDao feedDao,
      FeedItemHolder feed,
      ImageProvider imageManager,
      PoiHolderSource poiHolderSource, 
      PowerManager powerManager,
      LocationSelector locationManager) {
    super(activity, city, poiManager, mediaManager, mockLocations, eventBus, activityEventBus,
        resourceManager, poiMarkerDao, mapModel, feedDao, feed, imageManager, powerManager,
        locationManager);

    // bundleDao and tour are declared at the end of the class and assigned here, after super
    // returns, so they are still unset while the superclass constructor runs.
    this.bundleDao = bundleDao;
    this.tour = tour;

    roamingItems = new OverlayGroup<TourStartAnnotation>();
    // The roaming group is fixed for the adapter's lifetime. Later loads refill this same group
    // and never replace it.
    overlay = createOverlay(false, roamingItems);
  }

  @Override
  protected OverlayArray getOverlay() {
    return overlay;
  }

  /**
   * Takes effect only on the next load, at the first city change after a surface is created; icons
   * already on the map are not refreshed.
   */
  public void setBundleId(long bundleId) {
    this.bundleId = bundleId;
  }

  /**
   * Resetting the flag makes the next city change load the roaming items again for this surface.
   */
  @Override
  public void onSurfaceCreated(
      SKMapViewHolder mapHolder) {
    super.onSurfaceCreated(mapHolder);
    overlaysLoaded = false;
  }

  @Override
  protected void onCityChanged(
      City selection) {
    // Loading runs before the superclass handler, so the tour start icons are already in
    // overlaysByItem and the marker layer when that handler runs.
    if (!overlaysLoaded) {
      loadRoamingItems();
      overlaysLoaded = true;
    }

    super.onCityChanged(selection);
  }

  /**
   * Each annotation goes into three places: the group, the item map (keyed by itself) and the
   * marker layer. The icons of an earlier load are taken out of all three first, so a second load
   * on a new surface replaces them.
   */
  private void loadRoamingItems() {
    // Removing through the iterator avoids a ConcurrentModificationException on overlaysByItem.
    // Only TourStartAnnotation entries are taken out, so markers of other kinds stay.
    for (Iterator<MarkerItem> it = overlaysByItem.values().iterator(); it.hasNext();) {
      MarkerItem item = it.next();
      if (item instanceof TourStartAnnotation) {
        item.removeFrom(mapController);
        it.remove();
      }
    }
    // Emptied after the map cleanup, so the group holds only the annotations of this load.
    roamingItems.clear();
    // Add tour start icons to the map
    for (Iterator<TourRecord> it = getRoamingTours(); it.hasNext();) {
      TourStartAnnotation annotation = new TourStartAnnotation(it.next(), resourceFactory, activity);
      roamingItems.addItem(annotation);
      // The annotation is both key and value, so the removal loop above can find it by type when
      // the next load runs.
      overlaysByItem.put(annotation, annotation);
      addMarker((MarkerItem) annotation);
    }
  }

  /**
   * The tours that have to be shown on the map as tour start icons.
   * 
   * @return A iterator for the tours.
   */
  protected Iterator<TourRecord> getRoamingTours() {
    // Despite the variable name, the DAO returns tour ids for the given bundle row id, and these
    // ids are passed on to TourStore.
    final Long[] bundleIds = bundleDao.findTourIdsByBundleRowIds(new Long[] {bundleId});
    // When the bundle has no tours, an empty iterator is returned without querying the store, and
    // loadRoamingItems adds no icons.
    if (bundleIds.length > 0) {
      return tour.findTours(bundleIds);
    }

    return EmptyIterator.empty();
  }

  protected final BundleDao bundleDao;
  protected final TourStore tour;
}
