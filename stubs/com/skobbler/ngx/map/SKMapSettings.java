/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the gesture, layer and zoom settings of one
 * map view.
 */
package com.skobbler.ngx.map;

/**
 * Unlike the SDK, where these settings change how the map responds and what it draws, this stub
 * only stores them; only the heading mode is readable, and limitZoom clamps to the limits, so 5
 * and 17 turn zoom 20 into 17.
 */
public class SKMapSettings {

    /** How the map follows the compass heading. */
    public enum SKHeadingMode {
        NONE,
        ROTATING_HEADING,
        ROTATING_MAP
    }

    private SKHeadingMode headingMode = SKHeadingMode.NONE;

    private float minimumZoomLevel = 0f;

    private float maximumZoomLevel = Float.MAX_VALUE;

    private boolean mapRotationEnabled;

    private boolean mapZoomingEnabled;

    private boolean mapPanningEnabled;

    private boolean zoomWithAnchorEnabled;

    private boolean inertiaRotatingEnabled;

    private boolean inertiaZoomingEnabled;

    private boolean inertiaPanningEnabled;

    private boolean cityPoisShown;

    private boolean generatedPoisShown;

    private boolean importantPoisShown;

    private boolean houseNumbersShown;

    public SKHeadingMode getHeadingMode() {
        return headingMode;
    }

    void setHeadingMode(SKHeadingMode headingMode) {
        this.headingMode = headingMode;
    }

    public void setZoomLimits(float minimumZoomLevel, float maximumZoomLevel) {
        this.minimumZoomLevel = minimumZoomLevel;
        this.maximumZoomLevel = maximumZoomLevel;
    }

    float limitZoom(float zoom) {
        return Math.max(minimumZoomLevel, Math.min(maximumZoomLevel, zoom));
    }

    public void setMapRotationEnabled(boolean mapRotationEnabled) {
        this.mapRotationEnabled = mapRotationEnabled;
    }

    public void setMapZoomingEnabled(boolean mapZoomingEnabled) {
        this.mapZoomingEnabled = mapZoomingEnabled;
    }

    public void setMapPanningEnabled(boolean mapPanningEnabled) {
        this.mapPanningEnabled = mapPanningEnabled;
    }

    public void setZoomWithAnchorEnabled(boolean zoomWithAnchorEnabled) {
        this.zoomWithAnchorEnabled = zoomWithAnchorEnabled;
    }

    public void setInertiaRotatingEnabled(boolean inertiaRotatingEnabled) {
        this.inertiaRotatingEnabled = inertiaRotatingEnabled;
    }

    public void setInertiaZoomingEnabled(boolean inertiaZoomingEnabled) {
        this.inertiaZoomingEnabled = inertiaZoomingEnabled;
    }

    public void setInertiaPanningEnabled(boolean inertiaPanningEnabled) {
        this.inertiaPanningEnabled = inertiaPanningEnabled;
    }

    public void setCityPoisShown(boolean cityPoisShown) {
        this.cityPoisShown = cityPoisShown;
    }

    public void setGeneratedPoisShown(boolean generatedPoisShown) {
        this.generatedPoisShown = generatedPoisShown;
    }

    public void setImportantPoisShown(boolean importantPoisShown) {
        this.importantPoisShown = importantPoisShown;
    }

    public void setHouseNumbersShown(boolean houseNumbersShown) {
        this.houseNumbersShown = houseNumbersShown;
    }
}
