/*
 * Forwards every MapViewBinder call to a GenericMapView supplied through attachView, so callers
 * can hold this binder before any map exists. Until a view is attached, or after null is attached,
 * every command does nothing. In that state isPointVisible returns false, getZoomLevel and
 * getAngle return 0, and getMapCenter returns null. The constructor takes no arguments, so the
 * attached view is the only state, and attachView can swap it at any time.
 */
package com.dordalix.sdk.map;

import android.graphics.Rect;

import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.PoiFilter;

import javax.inject.Inject;

public class DecoratedMapViewDelegateImpl implements MapViewBinder {
    /**
     * The current target; every method reads it afresh, so a later attachView takes effect on the
     * next call.
     */
    private GenericMapView mapView;

    @Inject
    public DecoratedMapViewDelegateImpl() {}

    @Override
    public boolean isPointVisible(final GeoPoint displayable) {
        // Short-circuits to false with no map, so a point is never reported visible before
        // attachment.
        return mapView != null && mapView.isPointVisible(displayable);
    }

    @Override
    public void attachView(final GenericMapView mapView) {
        // Replaces any earlier view without notifying it; passing null puts the binder back into
        // its no-op state.
        this.mapView = mapView;
    }

    @Override
    public void animateCenterTo(final GeoPoint displayable) {
        if (mapView != null) {
            mapView.animateCenterTo(displayable);
        }
    }

    @Override
    public void setCenter(final GeoPoint geoPoint) {
        if (mapView != null) {
            mapView.setCenter(geoPoint);
        }
    }

    @Override
    public void clearSelection() {
        if (mapView != null) {
            mapView.clearSelection();
        }
    }

    @Override
    public void setZoom(final int boundsZoom) {
        if (mapView != null) {
            mapView.setZoom(boundsZoom);
        }
    }

    @Override
    public int getZoomLevel() {
        // 0 doubles as the answer when no map is attached, so callers cannot tell "no map" from a
        // real zoom of 0.
        return mapView == null ? 0 : mapView.getZoomLevel();
    }

    @Override
    public void centerOnUser() {
        if (mapView != null) {
            mapView.centerOnUser();
        }
    }

    @Override
    public void invalidateMap() {
        if (mapView != null) {
            mapView.invalidateMap();
        }
    }

    @Override
    public GeoPoint getMapCenter() {
        // Returns null without a map, so callers must handle a missing center.
        return mapView == null ? null : mapView.getMapCenter();
    }

    @Override
    public void onMapStart() {
        if (mapView != null) {
            mapView.onMapStart();
        }
    }

    @Override
    public void onMapStop() {
        if (mapView != null) {
            mapView.onMapStop();
        }
    }

    @Override
    public void setHighlightedMedia(final MediaItem item) {
        if (mapView != null) {
            mapView.setHighlightedMedia(item);
        }
    }

    @Override
    public void setForcedMedia(final MediaItem item) {
        if (mapView != null) {
            mapView.setForcedMedia(item);
        }
    }

    @Override
    public void pauseTracking() {
        if (mapView != null) {
            mapView.pauseTracking();
        }
    }

    @Override
    public void setTrackLogVisibility(final boolean visible) {
        if (mapView != null) {
            mapView.setTrackLogVisibility(visible);
        }
    }

    @Override
    public void setVisibleArea(Object listener, final Rect visibleMapArea) {
        if (mapView != null) {
            mapView.setVisibleArea(listener, visibleMapArea);
        }
    }

    @Override
    public void resumeTracking() {
        if (mapView != null) {
            mapView.resumeTracking();
        }
    }

    @Override
    public void setAngle(final int angle) {
        if (mapView != null) {
            mapView.setAngle(angle);
        }
    }

    @Override
    public int getAngle() {
        return mapView == null ? 0 : mapView.getAngle();
    }

    @Override
    public void showPoi(final PoiFilter filter) {
        if (mapView != null) {
            mapView.showPoi(filter);
        }
    }
}
