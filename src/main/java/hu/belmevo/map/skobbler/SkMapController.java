/*
 * Declares the map operations callers use instead of touching the SDK map view directly. These
 * cover conversion between screen points and coordinates, zoom, heading and centre, annotations,
 * custom POIs, polylines, layers, orientation and follow mode, plus view size and zoom limits.
 */
package hu.belmevo.map.skobbler;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKMapCustomPOI;
import com.skobbler.ngx.map.SKMapSettings;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.map.SKPolyline;
import com.skobbler.ngx.map.SKScreenPoint;

import java.util.List;

public interface SkMapController {

    float getZoomLevel();

    SKCoordinate screenToCoordinate(SKScreenPoint screenPoint);

    SKScreenPoint coordinateToScreen(SKCoordinate coordinate);

    void setHeading(double heading);

    void setZoomLevel(float zoomLevel);

    /**
     * Unlike setZoomLevel, takes an explicit animation flag and duration.
     */
    void animateZoom(float zoomLevel, boolean animated, int duration);

    /**
     * SkTourOverlayAdapter passes the annotation's getUniqueID() value here.
     */
    void deleteAnnotation(int annotationId);

    void setCenterCoordinate(SKCoordinate coordinate, int duration);

    void addAnnotation(SKAnnotation annotation);

    /**
     * SkTourOverlayAdapter re-adds a deleted marker through this overload with
     * SKAnimationSettings.ANIMATION_NONE, so it reappears without animation.
     */
    void addAnnotation(SKAnnotation annotation, SKAnimationSettings animationSettings);

    void addCustomPOI(SKMapCustomPOI customPoi);

    void addCustomPOIs(List<SKMapCustomPOI> customPois);

    void setFollowingPosition(boolean following);

    void setVisibleLayers(int[] layers);

    boolean setOrientationMode(SKMapSurfaceView.SKOrientationType orientationType);

    boolean addPolyline(SKPolyline polyline);

    SKMapSettings getMapSettings();

    void removeCustomPOI(int customPoiId);

    void showHeadingIndicator(boolean show);

    SKCoordinate getCenter();

    void setKeepScreenOn(boolean keepScreenOn);

    int getViewWidth();

    int getViewHeight();

    int getMinZoomLevel();

    int getMaxZoomLevel();

    float getHeading();

    void deleteAllAnnotationsAndCustomPOIs();

    void clearAllOverlays();
}
