/*
 * Declares the operations the overlay layers use to drive a map view: selection, the visible area,
 * centering and animation, zoom and angle, user tracking, start and stop, and which media is
 * forced or highlighted.
 */
package com.dordalix.sdk.map.view;

import android.graphics.Rect;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.PoiFilter;

public interface GenericMapView {
	void clearSelection();
	/**
	 * TopMapLayer calls this with its own runtime class as source and a Rect in its coordinates
	 * whose top excludes the overlay bars.
	 */
	void setVisibleArea(Object source, Rect rect);
	boolean isPointVisible(GeoPoint location);
	void showPoi(PoiFilter poiFilter);
	void setAngle(int angle);
	void centerOnUser();
	void animateCenterTo(GeoPoint destination);
	void invalidateMap();
	void pauseTracking();
	void resumeTracking();
	void onMapStart();
	void onMapStop();
	int getAngle();
	GeoPoint getMapCenter();
	int getZoomLevel();
	void setCenter(GeoPoint geopoint);
	void setForcedMedia(MediaItem item);
	void setHighlightedMedia(MediaItem item);
	void setTrackLogVisibility(boolean visible);
    void setZoom(int zoom);
}
