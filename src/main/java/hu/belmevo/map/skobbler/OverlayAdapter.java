package hu.belmevo.map.skobbler;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.event.OptionalCity;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.value.Sentinel;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiFilter;
import com.dordalix.sdk.resource.ResourceFactory;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKMapCustomPOI;
import com.skobbler.ngx.map.SKMapSurfaceListener;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.map.SKMapViewHolder;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.map.request.MediaRequest;
import hu.belmevo.map.skobbler.annotation.MarkerItem;
import hu.belmevo.map.skobbler.annotation.PoiMarker;
import hu.belmevo.map.skobbler.overlay.OverlayArray;
import hu.belmevo.map.skobbler.overlay.OverlayGroup;
import hu.belmevo.map.skobbler.overlay.PoiAnnotationOverlay;
import hu.belmevo.map.skobbler.overlay.PoiOverlayGroup;
import hu.belmevo.poi.DaoPOIMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Puts a map screen's content on the map view it is attached to: the POIs of the selected city, one
 * group per category, the pins of the current travel diary, and the groups a subclass adds. It
 * selects the marker of the forced or highlighted media, and turns a tap on a marker into a
 * MediaRequest for the screen's tap strategy.
 */
public abstract class OverlayAdapter implements SKMapSurfaceListener {

    protected final Activity activity;

    protected final CitySelection cityModel;

    protected final EventBus eventBus;

    protected final EventBus activityScopeBus;

    protected final ResourceFactory resourceFactory;

    protected final DaoPOIMarker daoPOIMarker;

    protected final LocationSelector locationSelector;

    /**
     * The POI markers of the selected city by category; every group is a layer of the overlay.
     */
    protected final Map<Poi.PoiCategory, PoiOverlayGroup> poiOverlays = new EnumMap<>(Poi.PoiCategory.class);

    /**
     * The marker that shows each media item, so the item's marker can be selected.
     */
    protected final Map<MediaItem, MarkerItem> overlaysByItem = new ConcurrentHashMap<>();

    private final PoiAnnotationOverlay tracklogOverlay;

    private final SkobblerMapProxy mapProxy = new SkobblerMapProxy();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            reloadOverlays();
        }
    };

    /**
     * Null until the map surface exists.
     */
    protected SkMapController mapController;

    protected MapViewBase mapView;

    private boolean tracklogShown;

    private PoiFilter poiSelection;

    private MediaItem highlightedMedia;

    private MediaItem forcedMedia;

    private boolean headingEnabled;

    private boolean signalFound = true;

    protected OverlayAdapter(Activity activity, CitySelection cityModel, PoiDao poiDao, MediaQueue mediaQueue,
                             MockLocationsEnabled mockLocationsEnabled, EventBus eventBus,
                             EventBus activityScopeBus, ResourceFactory resourceFactory, DaoPOIMarker daoPOIMarker,
                             FollowMeModel followMeModel, FeedDao feedDao, FeedItemHolder feedItemHolder,
                             ImageProvider imageProvider, PowerManager powerManager,
                             LocationSelector locationSelector) {
        this.activity = activity;
        this.cityModel = cityModel;
        this.eventBus = eventBus;
        this.activityScopeBus = activityScopeBus;
        this.resourceFactory = resourceFactory;
        this.daoPOIMarker = daoPOIMarker;
        this.locationSelector = locationSelector;
        for (Poi.PoiCategory category : Poi.PoiCategory.values()) {
            poiOverlays.put(category, new PoiOverlayGroup());
        }
        tracklogOverlay = new PoiAnnotationOverlay(activity, eventBus, activityScopeBus, feedDao, feedItemHolder);
    }

    /**
     * The overlay of the POI groups, the diary's pins when showTracklog is set, and the given
     * groups, in that order; each gets its own range of unique ids.
     */
    protected OverlayArray createOverlay(boolean showTracklog, OverlayGroup... groups) {
        List<OverlayGroup> all = new ArrayList<OverlayGroup>(poiOverlays.values());
        if (showTracklog) {
            all.add(tracklogOverlay);
        }
        all.addAll(Arrays.asList(groups));
        tracklogShown = showTracklog;
        return new OverlayArray(all.toArray(new OverlayGroup[all.size()]));
    }

    protected abstract OverlayArray getOverlay();

    /**
     * The view shows what this adapter puts on it once its map surface is created; map calls made
     * before then wait for it.
     */
    public void attachTo(MapViewBase mapView) {
        this.mapView = mapView;
        mapView.setMapViewAdapter(mapProxy.getApi());
        mapView.setOverlayAdapter(this);
        if (tracklogShown) {
            tracklogOverlay.attach(mapProxy.getApi());
        }
        eventBus.register(this);
        mapView.mapViewHolder.setMapSurfaceListener(this);
    }

    /**
     * The first surface is filled once the subclasses have handled it; a surface created again
     * for the same view still shows what was put on it.
     */
    @Override
    public void onSurfaceCreated(SKMapViewHolder mapHolder) {
        boolean firstSurface = mapController == null;
        SKMapSurfaceView surfaceView = mapHolder.getMapSurfaceView();
        mapProxy.attachView(surfaceView);
        mapController = mapProxy.getApi();
        mapView.setMapView(surfaceView);
        showHeading();
        activityScopeBus.post(Sentinel.INSTANCE);
        if (firstSurface) {
            mainHandler.post(reloadTask);
        }
    }

    public boolean isMapReady() {
        return mapController != null;
    }

    public void onEventMainThread(OptionalCity event) {
        reloadOverlays();
    }

    /**
     * Takes the POI markers off the map and puts the selected city's content on it again.
     */
    protected void reloadOverlays() {
        if (!isMapReady()) {
            return;
        }
        getOverlay().select(mapController, null, false);
        for (Iterator<MarkerItem> it = overlaysByItem.values().iterator(); it.hasNext(); ) {
            MarkerItem item = it.next();
            if (item instanceof PoiMarker) {
                item.removeFrom(mapController);
                it.remove();
            }
        }
        for (PoiOverlayGroup group : poiOverlays.values()) {
            group.clear();
        }
        City city = cityModel.getSelectedCity();
        if (city != null) {
            onCityChanged(city);
        }
        applyPoiSelection();
        updateSelection(false);
    }

    protected void onCityChanged(City city) {
        fillOverlay(city);
    }

    /**
     * Adds the markers of every POI category.
     */
    protected void fillOverlay(City city) {
        for (Poi.PoiCategory category : Poi.PoiCategory.values()) {
            addItems(getGroup(category), daoPOIMarker.getMarkers(category, Integer.MAX_VALUE, 0));
        }
    }

    protected PoiOverlayGroup getGroup(Poi.PoiCategory category) {
        return poiOverlays.get(category);
    }

    /**
     * A hidden group keeps its markers off the map until it is shown.
     */
    protected void addItems(PoiOverlayGroup group, Iterator<? extends PoiMarker> markers) {
        while (markers.hasNext()) {
            PoiMarker marker = markers.next();
            group.addItem(marker);
            overlaysByItem.put(marker.getMediaItem(), marker);
            if (group.isEnabled()) {
                addMarker(marker);
            }
        }
    }

    protected void addMarker(MarkerItem item) {
        item.addToLayer(mapController);
    }

    /**
     * Takes everything off the map and empties every group.
     */
    public void resetStops() {
        if (isMapReady()) {
            mapController.deleteAllAnnotationsAndCustomPOIs();
            mapController.clearAllOverlays();
        }
        getOverlay().reset();
        overlaysByItem.clear();
    }

    /**
     * Shows the POI groups of the filter's categories, or every group without a filter.
     */
    public void showPoi(PoiFilter selection) {
        poiSelection = selection;
        applyPoiSelection();
    }

    private void applyPoiSelection() {
        if (isMapReady()) {
            for (Map.Entry<Poi.PoiCategory, PoiOverlayGroup> entry : poiOverlays.entrySet()) {
                entry.getValue().setVisible(mapController,
                        poiSelection == null || poiSelection.getCategories().contains(entry.getKey()));
            }
        }
    }

    /**
     * The marker of the playing media is selected unless a forced one is shown.
     */
    public void highlightMedia(MediaItem item) {
        highlightedMedia = item;
        updateSelection(false);
    }

    /**
     * Selects and centres the item's marker until the forced media is set to null again.
     */
    public void setForcedMedia(MediaItem item) {
        forcedMedia = item;
        updateSelection(item != null);
    }

    private void updateSelection(boolean center) {
        if (isMapReady()) {
            MediaItem item = forcedMedia != null ? forcedMedia : highlightedMedia;
            getOverlay().select(mapController, item == null ? null : findMarker(item), center);
        }
    }

    private MarkerItem findMarker(MediaItem item) {
        MarkerItem marker = overlaysByItem.get(item);
        return marker == null && tracklogShown ? tracklogOverlay.getMarker(item) : marker;
    }

    /**
     * The host is paused: the selected marker is shown in its normal form.
     */
    public void clearOverlays() {
        if (isMapReady()) {
            getOverlay().select(mapController, null, false);
        }
    }

    /**
     * The host is resumed: the marker of the forced or highlighted media is selected again.
     */
    public void resumeTracking() {
        updateSelection(false);
    }

    /**
     * The city's POI data changed; called off the main thread.
     */
    public void pauseTracking() {
        mainHandler.post(reloadTask);
    }

    /**
     * While following, the map is centred on the user's last location.
     */
    public void setFollowMeEnabled(boolean enabled) {
        Location location = locationSelector.getLastLocation();
        if (enabled && isMapReady() && location != null) {
            mapController.setCenterCoordinate(new BelmeVoCoordinate(location), 500);
        }
    }

    /**
     * The heading indicator shows while a heading sensor reports a signal.
     */
    public void setHeadingEnabled(boolean enabled) {
        headingEnabled = enabled;
        showHeading();
    }

    public void onSignalFound() {
        signalFound = true;
        showHeading();
    }

    public void onSignalLost() {
        signalFound = false;
        showHeading();
    }

    private void showHeading() {
        if (isMapReady()) {
            mapController.showHeadingIndicator(headingEnabled && signalFound);
        }
    }

    /**
     * The screen stays on while a navigation runs on a map that is ready.
     */
    public void setNavigating(boolean navigating) {
        if (isMapReady()) {
            mapController.setKeepScreenOn(navigating);
        }
    }

    /**
     * The host is destroyed.
     */
    public void reset() {
        mainHandler.removeCallbacks(reloadTask);
        eventBus.unregister(this);
        resetStops();
    }

    @Override
    public void onAnnotationSelected(SKAnnotation annotation) {
        onMarkerTapped(annotation.getUniqueID());
    }

    @Override
    public void onCustomPOISelected(SKMapCustomPOI customPoi) {
        onMarkerTapped(customPoi.getUniqueID());
    }

    /**
     * The selected marker is drawn as a temporary annotation with id 0.
     */
    private void onMarkerTapped(int uniqueId) {
        OverlayArray overlay = getOverlay();
        MarkerItem item = uniqueId == 0 ? overlay.getSelected() : overlay.getItemAt(uniqueId);
        if (item != null) {
            eventBus.post(new MediaRequest(item));
        }
    }
}
