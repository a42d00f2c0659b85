/*
 * Routes unique ids to the OverlayGroup that issued them and tracks the single selected marker.
 * The constructor gives each group an equal power-of-two block of ids, so getGroup finds a group
 * with one shift instead of a search. select, deselect and highlightItem check whether the owning
 * group is enabled. For pins they also check whether the PoiAnnotationOverlay still holds the
 * annotation. These checks decide whether a marker is restored on the map or removed from it.
 */
package hu.belmevo.map.skobbler.overlay;

import android.support.annotation.Nullable;

import hu.belmevo.map.skobbler.SkMapController;
import hu.belmevo.map.skobbler.annotation.MarkerItem;
import hu.belmevo.map.skobbler.annotation.PinAnnotation;

/**
 * Contains an array of {@link OverlayGroup} instances with disjoint uniqueId ranges.
 */
public class OverlayArray {
    private final OverlayGroup[] groups;
    private final int shift;
    private MarkerItem selected;

    /**
     * Manages the provided array of overlays and their uniqueId ranges.
     *
     * @param overlayArray the overlays in the array
     */
    public OverlayArray(OverlayGroup[] overlayArray) {
        this.groups = overlayArray;
        int size = overlayArray.length;
        // Example: four groups give shift 28 and an interval of 268435456. Group 1 then gets the
        // range 268445456 to 536870912, and id 268445457 >> 28 is 1.
        shift = Integer.numberOfLeadingZeros(size) - 1;
        int interval = 1 << shift;
        int minId = 10_000;
        int maxId = interval;
        for (OverlayGroup overlay : overlayArray) {
            overlay.setIdRange(minId, maxId);
            minId += interval;
            maxId += interval;
        }
    }

    public MarkerItem getSelected() {
        return selected;
    }

    private void selectItem(SkMapController mapView, MarkerItem item, boolean center) {
        if (item != null) {
            item.reset(mapView);
            selected = item;
            if (center) {
                mapView.setCenterCoordinate(item.getLocation(), 500);
            }
        }
    }

    public void select(SkMapController mapView, MarkerItem item, boolean center) {
        // Selecting the id that is already selected does nothing, and passing a null item only
        // clears the selection.
        if (selected == null || item == null || item.getUniqueID() != selected.getUniqueID()) {
            deselect(mapView);
            selectItem(mapView, item, center);
        }
    }

    private void deselect(SkMapController mapView) {
        if (selected != null) {
            // The marker is restored only when its group is still enabled and still owns it;
            // otherwise it is taken off the map.
            if (getGroup(selected.getUniqueID()).isEnabled() && !isSelectionBlocked()) {
                selected.restore(mapView);
            } else {
                selected.removeFrom(mapView);
            }
            selected = null;
        }
    }

    private boolean isSelectionBlocked() {
        return selected instanceof PinAnnotation
                && !((PoiAnnotationOverlay) getGroup(selected.getUniqueID())).containsAnnotation((PinAnnotation) selected);
    }

    public void highlightItem(SkMapController mapView, @Nullable MarkerItem item) {
        if (item != null) {
            OverlayGroup group = getGroup(item.getUniqueID());
            // Disabled groups and the selected item are skipped. For any other item, removing it
            // and adding it again puts the marker back on its layer.
            if (group != null && group.isEnabled() && !item.equals(selected)) {
                item.removeFrom(mapView);
                item.addToLayer(mapView);
            }
        }
    }

    public void reset() {
        // Drops the selection without calling restore or removeFrom; each group's clear handles
        // its own cleanup.
        selected = null;
        for (OverlayGroup overlay : groups) {
            overlay.clear();
        }
    }

    public OverlayGroup getGroup(int uniqueId) {
        // There is no bounds check, so an id beyond the last block throws
        // ArrayIndexOutOfBoundsException.
        return groups[uniqueId >> shift];
    }

    public MarkerItem getItemAt(int uniqueId) {
        return getGroup(uniqueId).getItem(uniqueId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OverlayArray [");
        for (OverlayGroup overlay : groups) {
            builder.append("{");
            builder.append(overlay.getMinId());
            builder.append("-");
            builder.append(overlay.getMaxId());
            builder.append("}");
        }
        return builder.append("]").toString();
    }
}
