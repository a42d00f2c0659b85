/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the map view. There is no map renderer;
 * this plain view keeps the camera, the annotations, custom POIs, polylines, position and
 * settings the app gives it, and converts between coordinates and view pixels with a Web Mercator
 * projection centred on the map centre at the current zoom (256 pixels for the world at zoom 0,
 * north up). A tap selects the annotation, or else the custom POI, drawn nearest to it within
 * TAP_RADIUS_DP, the one added last first, and tells the map surface listener.
 */
package com.skobbler.ngx.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.skobbler.ngx.SKCoordinate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SKMapSurfaceView extends View {

    public enum SKOrientationType {
        PORTRAIT,
        PORTRAIT_UPSIDEDOWN,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }

    private static final double WORLD_SIZE_AT_ZOOM_0 = 256;

    private static final float TAP_RADIUS_DP = 24;

    private final SKMapSettings mapSettings = new SKMapSettings();

    private final Map<Integer, SKAnnotation> annotations = new LinkedHashMap<>();

    private final Map<Integer, SKMapCustomPOI> customPois = new LinkedHashMap<>();

    private final Map<Integer, SKPolyline> polylines = new LinkedHashMap<>();

    private SKCoordinate center = new SKCoordinate(0, 0);

    private float zoom;

    private float bearing;

    private double heading;

    private SKOrientationType orientation = SKOrientationType.PORTRAIT;

    private SKCoordinate currentPosition;

    private float currentPositionAccuracy;

    private boolean accuracyCircleShown;

    private boolean preserveEGLContextOnPause;

    private SKMapSurfaceListener mapSurfaceListener;

    public SKMapSurfaceView(Context context) {
        super(context);
    }

    public SKMapSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SKMapSettings getMapSettings() {
        return mapSettings;
    }

    /** The camera moves at once; there is no animation to wait for. */
    public void animateToLocation(SKCoordinate location, int duration) {
        center = new SKCoordinate(location.getLatitude(), location.getLongitude());
        invalidate();
    }

    public SKCoordinate getMapCenter() {
        return center;
    }

    public void setZoom(float zoom) {
        this.zoom = mapSettings.limitZoom(zoom);
        invalidate();
    }

    public float getZoomLevel() {
        return zoom;
    }

    /** Degrees clockwise from north, kept in [0, 360). */
    public void animateToBearing(float bearing, boolean addToCurrent, int duration) {
        float value = (addToCurrent ? this.bearing + bearing : bearing) % 360f;
        this.bearing = value < 0 ? value + 360f : value;
        invalidate();
    }

    public float getMapBearing() {
        return bearing;
    }

    public SKScreenPoint coordinateToPoint(SKCoordinate coordinate) {
        double worldSize = worldSize();
        double x = (mercatorX(coordinate.getLongitude()) - mercatorX(center.getLongitude())) * worldSize;
        double y = (mercatorY(coordinate.getLatitude()) - mercatorY(center.getLatitude())) * worldSize;
        return new SKScreenPoint((float) (x + getWidth() / 2.0), (float) (y + getHeight() / 2.0));
    }

    public SKCoordinate pointToCoordinate(SKScreenPoint point) {
        double worldSize = worldSize();
        double x = mercatorX(center.getLongitude()) + (point.getX() - getWidth() / 2.0) / worldSize;
        double y = mercatorY(center.getLatitude()) + (point.getY() - getHeight() / 2.0) / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new SKCoordinate(latitude, x * 360 - 180);
    }

    private double worldSize() {
        return WORLD_SIZE_AT_ZOOM_0 * Math.pow(2, zoom);
    }

    /** 0..1 from longitude -180 to 180. */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0..1 from the north edge of the Mercator world to its south edge. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The compass heading shown by the heading indicator. */
    public void reportNewHeading(double heading) {
        this.heading = heading;
        invalidate();
    }

    /** The heading indicator shows as the map's rotating-heading mode. */
    public void showHeadingIndicator(boolean show) {
        mapSettings.setHeadingMode(show ? SKMapSettings.SKHeadingMode.ROTATING_HEADING
                : SKMapSettings.SKHeadingMode.NONE);
        invalidate();
    }

    /** Returns whether the orientation changed. */
    public boolean reportNewDeviceOrientation(SKOrientationType orientation) {
        boolean changed = this.orientation != orientation;
        this.orientation = orientation;
        return changed;
    }

    public void setPositionAsCurrent(SKCoordinate position, float accuracy, boolean center) {
        currentPosition = position;
        currentPositionAccuracy = accuracy;
        if (center) {
            animateToLocation(position, 0);
        }
        invalidate();
    }

    public void showAccuracyCircle(boolean show) {
        accuracyCircleShown = show;
        invalidate();
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        preserveEGLContextOnPause = preserve;
    }

    boolean isPreserveEGLContextOnPause() {
        return preserveEGLContextOnPause;
    }

    /** An annotation replaces the one with the same unique id. */
    public void addAnnotation(SKAnnotation annotation, SKAnimationSettings animationSettings) {
        annotations.put(annotation.getUniqueID(), annotation);
        invalidate();
    }

    public void updateAnnotation(SKAnnotation annotation) {
        annotations.put(annotation.getUniqueID(), annotation);
        invalidate();
    }

    public void deleteAnnotation(int uniqueID) {
        annotations.remove(uniqueID);
        invalidate();
    }

    public void addCustomPOI(SKMapCustomPOI customPoi) {
        customPois.put(customPoi.getUniqueID(), customPoi);
        invalidate();
    }

    public void addCustomPOIs(List<SKMapCustomPOI> customPois) {
        for (SKMapCustomPOI customPoi : customPois) {
            addCustomPOI(customPoi);
        }
    }

    public void deleteCustomPOI(int uniqueID) {
        customPois.remove(uniqueID);
        invalidate();
    }

    public void deleteCustomPois(int[] uniqueIDs) {
        for (int uniqueID : uniqueIDs) {
            deleteCustomPOI(uniqueID);
        }
    }

    public void deleteAllAnnotationsAndCustomPOIs() {
        annotations.clear();
        customPois.clear();
        invalidate();
    }

    /** A polyline replaces the one with the same identifier. */
    public boolean addPolyline(SKPolyline polyline) {
        polylines.put(polyline.getIdentifier(), polyline);
        invalidate();
        return true;
    }

    /** Removes the polylines. */
    public void clearAllOverlays() {
        polylines.clear();
        invalidate();
    }

    /** What the map shows (read by tests). */
    public Collection<SKAnnotation> getAnnotations() {
        return Collections.unmodifiableCollection(annotations.values());
    }

    public Collection<SKMapCustomPOI> getCustomPOIs() {
        return Collections.unmodifiableCollection(customPois.values());
    }

    public Collection<SKPolyline> getPolylines() {
        return Collections.unmodifiableCollection(polylines.values());
    }

    void setMapSurfaceListener(SKMapSurfaceListener mapSurfaceListener) {
        this.mapSurfaceListener = mapSurfaceListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectAt(event.getX(), event.getY());
        }
        return true;
    }

    private void selectAt(float x, float y) {
        if (mapSurfaceListener == null) {
            return;
        }
        SKAnnotation annotation = nearest(new ArrayList<>(annotations.values()), x, y);
        if (annotation != null) {
            mapSurfaceListener.onAnnotationSelected(annotation);
            return;
        }
        SKMapCustomPOI customPoi = nearest(new ArrayList<>(customPois.values()), x, y);
        if (customPoi != null) {
            mapSurfaceListener.onCustomPOISelected(customPoi);
        }
    }

    /** The item drawn nearest to the point within the tap radius, the one added last first. */
    private <T> T nearest(List<T> items, float x, float y) {
        float radius = TAP_RADIUS_DP * getResources().getDisplayMetrics().density;
        T nearest = null;
        double nearestDistance = radius;
        for (int i = items.size() - 1; i >= 0; i--) {
            T item = items.get(i);
            SKScreenPoint point;
            if (item instanceof SKAnnotation) {
                SKAnnotation annotation = (SKAnnotation) item;
                SKScreenPoint location = coordinateToPoint(annotation.getLocation());
                point = new SKScreenPoint(location.getX() + annotation.getOffset().getX(),
                        location.getY() + annotation.getOffset().getY());
            } else {
                point = coordinateToPoint(((SKMapCustomPOI) item).getLocation());
            }
            double distance = Math.hypot(point.getX() - x, point.getY() - y);
            if (distance <= nearestDistance) {
                nearest = item;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
