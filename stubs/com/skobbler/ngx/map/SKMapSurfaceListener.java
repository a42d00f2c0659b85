/*
 * Stand-in for the Skobbler SKMaps SDK (not available): told when a map view holder's surface is
 * ready to be drawn on (the app's overlay adapters override onSurfaceCreated), and when the user
 * taps an annotation or a custom POI on the map.
 */
package com.skobbler.ngx.map;

public interface SKMapSurfaceListener {

    void onSurfaceCreated(SKMapViewHolder mapHolder);

    void onAnnotationSelected(SKAnnotation annotation);

    void onCustomPOISelected(SKMapCustomPOI customPoi);
}
