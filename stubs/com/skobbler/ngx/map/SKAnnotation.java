/*
 * Stand-in for the Skobbler SKMaps SDK (not available): a marker on the map, known to the map by
 * its unique id.
 */
package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCoordinate;

public class SKAnnotation {

    private int uniqueID;

    private SKCoordinate location;

    private SKAnnotationView annotationView;

    private int minimumZoomLevel;

    private SKScreenPoint offset = new SKScreenPoint(0f, 0f);

    public SKAnnotation(int uniqueID) {
        this.uniqueID = uniqueID;
    }

    public int getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(int uniqueID) {
        this.uniqueID = uniqueID;
    }

    public SKCoordinate getLocation() {
        return location;
    }

    public void setLocation(SKCoordinate location) {
        this.location = location;
    }

    public SKAnnotationView getAnnotationView() {
        return annotationView;
    }

    public void setAnnotationView(SKAnnotationView annotationView) {
        this.annotationView = annotationView;
    }

    /** The lowest zoom level at which the annotation shows (the name is spelled as the SDK's). */
    public void setMininumZoomLevel(int minimumZoomLevel) {
        this.minimumZoomLevel = minimumZoomLevel;
    }

    /** Where the view is drawn, in pixels from the location. */
    public SKScreenPoint getOffset() {
        return offset;
    }

    public void setOffset(SKScreenPoint offset) {
        this.offset = offset;
    }
}
