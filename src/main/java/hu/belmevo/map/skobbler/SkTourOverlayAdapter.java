/*
 * Extends OverlayAdapter with overlays for the selected tour. On a city change it draws one
 * polyline per path of the tour index. If no tour annotations exist yet, it walks the index,
 * adding an end annotation for first or terminal nodes and a numbered marker for each other end
 * node. POI category groups are hidden while the guide navigates to the tour, and that visibility
 * is applied on guide-mode changes and on surface creation. Annotations are also kept per node so
 * reloadOverlays can delete and re-add the numbered markers.
 */
package hu.belmevo.map.skobbler;

import android.app.Activity;
import android.os.PowerManager;

import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.NodeVisitor;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKMapViewHolder;
import com.skobbler.ngx.map.SKPolyline;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.map.skobbler.overlay.IndexedNodeAnnotationWriter;
import hu.belmevo.map.skobbler.overlay.OverlayArray;
import hu.belmevo.map.skobbler.overlay.OverlayGroup;
import hu.belmevo.map.skobbler.overlay.PoiOverlayGroup;
import hu.belmevo.map.skobbler.annotation.NodeMarkerAnnotation;
import hu.belmevo.map.skobbler.annotation.TourEndAnnotation;
import hu.belmevo.map.skobbler.annotation.TourPointAnnotation;
import hu.belmevo.map.skobbler.polyline.TourPolylineFactory;
import hu.belmevo.poi.TourPoiMarkerDao;
import hu.belmevo.poi.cache.POICache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class SkTourOverlayAdapter extends OverlayAdapter {

    /**
     * Holds the index given to each polyline by loadStopBatches (0, 1, 2 and so on). resetStops
     * empties it.
     */
    private final List<Integer> stopIndexes = Collections.synchronizedList(new ArrayList<Integer>(8));

    private final TourSelection tourModel;

    private final OverlayGroup<TourPointAnnotation> annotationOverlays;

    /**
     * Keyed by the node returned from the annotation's getTour(), which is what reloadOverlays
     * iterates.
     */
    private final Map<TourGraphNode, TourPointAnnotation> tourItemOverlays;

    private IndexedNodeAnnotationWriter annotationWriter;

    private final OverlayArray defaultOverlay;

    /**
     * Set to false only while the guide state is NAVIGATING_TO_TOUR; it drives the visibility of
     * the POI groups.
     */
    private boolean followTourEnabled = true;

    @Inject
    SkTourOverlayAdapter(Activity hostActivity, CitySelection cityModel, PoiDao poiDao,
                         MediaQueue mediaQueue, MockLocationsEnabled mockLocationsEnabled,
                         EventBus eventBus,
                         @Named("ACTIVITY_EVENT_BUS") EventBus activityScopeController,
                         TourSelection tourModel, ResourceFactory resourceFactory, FollowMeModel followMeModel,
                         FeedDao feedDao, FeedItemHolder feedItemHolder, IndexedNodeAnnotationWriter annotationWriter, POICache poiCache, ImageProvider imageProvider, PowerManager powerManager, LocationSelector locationSelector) {
        // The superclass receives a TourPoiMarkerDao built for whatever tour is selected when this
        // adapter is constructed.
        super(hostActivity, cityModel, poiDao, mediaQueue,
                mockLocationsEnabled, eventBus, activityScopeController, resourceFactory, new TourPoiMarkerDao(poiCache, tourModel.getSelected(), imageProvider, hostActivity), followMeModel, feedDao, feedItemHolder, imageProvider, powerManager, locationSelector);
        this.tourModel = tourModel;
        this.annotationWriter = annotationWriter;
        annotationOverlays = new OverlayGroup<TourPointAnnotation>();
        tourItemOverlays = new HashMap<TourGraphNode, TourPointAnnotation>();
        // annotationOverlays must exist before this call, because the array returned by getOverlay
        // is built around it.
        defaultOverlay = createOverlay(true, annotationOverlays);
    }

    @Override
    protected OverlayArray getOverlay() {
        return defaultOverlay;
    }

    /**
     * Adds one polyline per path in the order getPaths returns them, passing the running index and
     * 10 to TourPolylineFactory. With three paths, polylines 0, 1 and 2 are added and stopIndexes
     * gains 0, 1 and 2. Needs mapController to be set already.
     */
    private void loadStopBatches() {
        int i = 0;
        for (List<TourGraphNode> stopBatch : tourModel.getSelected().getIndex().getPaths()) {
            SKPolyline data = TourPolylineFactory.createPolyline(stopBatch, i, 10);
            mapController.addPolyline(data);
            stopIndexes.add(i++);
        }
    }

    @Override
    protected void onCityChanged(City cityData) {
        // Tour polylines and annotations are added before the superclass handles the city change.
        loadStopBatches();
        resetStopsIfEmpty();
        super.onCityChanged(cityData);
    }

    /**
     * Walks the tour only when annotationOverlays is empty, so a later city change does not add
     * the start, end and stop markers a second time.
     */
    private void resetStopsIfEmpty() {
        if (annotationOverlays.getCount() == 0) {
            // A new listener for each load means stop numbering starts again from 1.
            TourItemListener tourItemListener = new TourItemListener();
            tourItemListener.loadTour(tourModel.getSelected());
        }
    }

    public void onGuideModeChanged(GuideState guideState) {
        this.followTourEnabled = guideState != GuideState.NAVIGATING_TO_TOUR;
        updateOverlayVisibility();
    }

    private void updateOverlayVisibility() {
        // Before the surface exists mapController can be null, and the visibility is then applied
        // from onSurfaceCreated. Categories with no group are skipped.
        if (mapController != null) {
            for (Poi.PoiCategory category : Poi.PoiCategory.values()) {
                PoiOverlayGroup group = poiOverlays.get(category);
                if (group != null) {
                    group.setVisible(mapController, followTourEnabled);
                }
            }
        }
    }

    @Override
    public void resetStops() {
        stopIndexes.clear();
        super.resetStops();
    }

    @Override
    public synchronized void onSurfaceCreated(SKMapViewHolder mapView) {
        super.onSurfaceCreated(mapView);
        updateOverlayVisibility();
    }

    @Override
    protected void reloadOverlays() {
        super.reloadOverlays();
        // The array is sized from annotationOverlays, but toArray grows it if the map holds more
        // keys. If the map holds fewer, a trailing null is left, and tourItemOverlays.get(null)
        // returns null, which the instanceof check skips.
        removeOverlays(tourItemOverlays.keySet().toArray(new TourGraphNode[annotationOverlays.getCount()]));
    }

    /**
     * Does nothing until the map is ready. Only NodeMarkerAnnotation entries are redrawn; end
     * annotations and nodes with no entry are ignored.
     */
    public void removeOverlays(TourGraphNode... nodes) {
        if (isMapReady()) {
            for (TourGraphNode node : nodes) {
                TourPointAnnotation overlay = tourItemOverlays.get(node);
                if (overlay instanceof NodeMarkerAnnotation) {
                    // marker annotations are removed and added again so they get redrawn
                    mapController.deleteAnnotation(overlay.getUniqueID());
                    mapController.addAnnotation(overlay, SKAnimationSettings.ANIMATION_NONE);
                }
            }
        }
    }

    /**
     * NodeVisitor that turns the selected tour's graph into annotations. stopCounter numbers the
     * stop markers 1, 2, 3 in the order nodes are visited.
     */
    public class TourItemListener implements NodeVisitor {

        int stopCounter;

        public void loadTour(TourRecord tourRecord) {
            TourIndex tourIndex = tourRecord.getIndex();
            // Starts at the root, and each visited node comes back through visit.
            tourIndex.walk(tourIndex.getRoot(), this, true, false);
        }

        @Override
        public void visit(TourGraphNode node) {
            TourPointAnnotation overlay;
            // First and terminal nodes take the end annotation even if they are also ends, because
            // this branch is tested first. Other end nodes take the next stop number, and all
            // remaining nodes get nothing. For example, nodes first, end, end, terminal yield end,
            // marker 1, marker 2, end.
            if (node.isFirst() || node.isTerminal()) {
                overlay = new TourEndAnnotation(node, annotationWriter.getIconSize(), mapView.getContext());
                addOverlay(overlay);
            } else if (node.isEnd()) {
                stopCounter += 1;
                // writeMarkers runs with the new number before the marker is built from the
                // writer's directory path and icon size.
                annotationWriter.writeMarkers(stopCounter);
                overlay = new NodeMarkerAnnotation(annotationWriter.getDirectoryPath(), annotationWriter.getIconSize(), node, stopCounter, activity);
                addOverlay(overlay);
            }
        }

        /**
         * Registers the annotation in three places: the overlay group, overlaysByItem for every
         * TourItem of its node, and tourItemOverlays keyed by that node. It then hands the
         * annotation to addMarker.
         */
        private void addOverlay(TourPointAnnotation poiClusterAnnotation) {
            annotationOverlays.addItem(poiClusterAnnotation);
            for (TourItem item : poiClusterAnnotation.getTour()) {
                overlaysByItem.put(item, poiClusterAnnotation);
            }
            tourItemOverlays.put(poiClusterAnnotation.getTour(), poiClusterAnnotation);
            addMarker(poiClusterAnnotation);
        }

    }

}
