/*
 * Overlay group for PoiMarkers whose visibility on the map can be toggled. setVisible shows or
 * hides every stored marker in one pass. isEnabled reports that visibility, so OverlayArray treats
 * a hidden group as disabled. Each added marker's source Poi is also indexed by its Uri for
 * getPoi.
 */
package hu.belmevo.map.skobbler.overlay;

import android.net.Uri;

import com.dordalix.sdk.poi.Poi;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKMapCustomPOI;

import hu.belmevo.map.skobbler.SkMapController;
import hu.belmevo.map.skobbler.annotation.PoiMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiOverlayGroup extends OverlayGroup<PoiMarker> {
    private final Map<Uri, Poi> poisByUri = new HashMap<>();
    private boolean visible = true;

    public synchronized void setVisible(SkMapController mapView, boolean visible) {
        // No map calls happen when the flag is unchanged or the group is empty, but the flag still
        // flips for an empty group.
        if (this.visible != visible) {
            this.visible = visible;
            if (!items.isEmpty()) {
                if (visible) {
                    showItems(mapView);
                } else {
                    hideItems(mapView);
                }
            }
        }
    }

    /**
     * Layer numbers are the items' own ids; items with an annotation also have that annotation
     * deleted.
     */
    private void hideItems(SkMapController mapView) {
        // The array is sized from items.size() before the loop fills it.
        int[] layerNumbers = new int[items.size()];
        int index = 0;
        for (PoiMarker item : items.values()) {
            int uniqueID = item.getUniqueID();
            layerNumbers[index++] = uniqueID;
            SKAnnotation annotation = item.getAnnotation();
            if (annotation != null) {
                mapView.deleteAnnotation(annotation.getUniqueID());
            }
        }
        mapView.setVisibleLayers(layerNumbers);
    }

    private void showItems(SkMapController mapView) {
        List<SKMapCustomPOI> pois = new ArrayList<>(items.size());
        for (PoiMarker item : items.values()) {
            SKAnnotation annotation = item.getAnnotation();
            if (annotation == null) {
                // A marker without an annotation is itself the custom POI, and all such markers
                // are sent together in one addCustomPOIs call. A marker with an annotation has
                // that annotation added again without animation.
                pois.add(item);
            } else {
                mapView.addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE);
            }
        }
        mapView.addCustomPOIs(pois);
    }

    @Override
    public synchronized void addItem(PoiMarker item) {
        super.addItem(item);
        Poi poi = item.getSourcePoi();
        // A later Poi with the same Uri replaces the earlier one in this index.
        poisByUri.put(poi.getUri(), poi);
    }

    public synchronized Poi getPoi(Uri uri) {
        return poisByUri.get(uri);
    }

    @Override
    public synchronized boolean isEnabled() {
        // A hidden group counts as disabled.
        return visible;
    }
}
