/*
 * An abstract layout view that hosts the Skobbler map surface and adapts it to the SDK's
 * GenericMapView, HeadingListener and GpsListener interfaces. Construction injects dependencies,
 * inflates the subclass layout, creates a heading source (or a GPS sensor if none is available)
 * and attaches the view to mapProxy. Until the controller reports map settings, center, zoom,
 * bearing and the latest location are kept in fields, and setMapView applies them later.
 * mapViewAdapter and overlayAdapter arrive through setters and must be set before the methods that
 * use them. SyncEvent and ClearEvent resume and pause the map, tracking, heading updates and
 * eventBus registration.
 */
package hu.belmevo.map.skobbler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.direction.HeadingFactory;
import com.dordalix.sdk.direction.HeadingListener;
import com.dordalix.sdk.direction.HeadingSource;
import com.dordalix.sdk.event.ClearEvent;
import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.deal.event.DealSelectedEvent;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.value.Toggle;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiFilter;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.sensor.GpsListener;
import com.dordalix.sdk.sensor.GpsSensorImpl;
import com.dordalix.sdk.sensor.SensorUnavailableException;
import com.dordalix.sdk.util.TimeProvider;
import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKMapSettings;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.map.SKMapSurfaceView.SKOrientationType;
import com.skobbler.ngx.map.SKMapViewHolder;
import com.skobbler.ngx.map.SKScreenPoint;
import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.positioner.SKPositionerManager;

import de.greenrobot.event.EventBus;

import hu.belmevo.DealWebPageActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class MapViewBase extends RelativeLayout implements HeadingListener, GenericMapView, GpsListener {

    /**
     * Zoom kept while the map has no settings yet; setMapView applies it, so 13 is used if setZoom
     * never ran before then.
     */
    private int zoomLevel = 13;
    /**
     * Center kept until setMapView applies it; getMapCenter also falls back to it when the
     * controller returns no center.
     */
    private BelmeVoCoordinate center = new BelmeVoCoordinate();
    /**
     * Angle kept by setAngle while the map is not ready, applied as the bearing in setMapView.
     */
    private int bearing;
    
    
    
    /**
     * setup registers this view here, so the onEventMainThread handlers below receive events
     * posted on this bus.
     */
    @Inject
    @Named("ACTIVITY_EVENT_BUS")
    EventBus activityScopeEventBus;
    @Inject
    @Named("DEVELOPER_TOOLS_ENABLED")
    boolean developerToolsEnabled;
    @Inject
    @Named("IS_RENTED")
    boolean rented;
    @Inject
    TimeProvider time;
    @Inject
    HeadingFactory headingFactory;
    /**
     * setup leaves either this or gpsSensor set, and start/stopHeadingUpdates choose between them
     * on this field's nullness.
     */
    private HeadingSource headingSensor;
    private GpsSensorImpl gpsSensor;
    private volatile boolean scrolling;
    protected SKMapViewHolder mapViewHolder;
    protected OverlayAdapter overlayAdapter;
    @Inject
    EventBus eventBus;
    
    @Inject
    FollowMeModel followMeModel;
    @Inject
    LocationSelector locationHolder;
    @Inject
    MediaQueue mediaQueue;
    @Inject
    MapViewBinder mapProxy;
    
    /**
     * Running average of the heading in degrees, updated by smoothHeading.
     */
    private double smoothedHeading;
    /**
     * Wall-clock time in ms of the last heading that onHeadingChanged applied, used to skip
     * updates closer than 30 ms.
     */
    private long lastOrientationUpdate;
    
    /**
     * Starts as UNSPECIFIED, which getExactScreenOrientation never returns, so the first processed
     * heading always sets the map's orientation mode.
     */
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    
    /**
     * A null from its getMapSettings() means the map is not ready yet; setters then write to the
     * fields above instead.
     */
    protected SkMapController mapViewAdapter;

    /**
     * Every constructor runs setup, so an overriding setup or inflateLayout runs before the
     * subclass's own field initializers.
     */
    public MapViewBase(Context context) {
        super(context);
        setup(context);
    }

    public MapViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    public MapViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    protected void setup(Context context) {
        if (!isInEditMode()) {
            // Injection must come first: headingFactory, eventBus and mapProxy are all used later
            // in this method.
            SdkInjectors.getInjector(context).inject(this);
            activityScopeEventBus.register(this);
        }
        // The inflated layout must contain the mapView id read on the next line and the
        // map_background id used by setMapView.
        inflateLayout(context);
        mapViewHolder = (SKMapViewHolder) findViewById(R.id.mapView);
        try {
            headingSensor = headingFactory.createHeadingSource(LocationType.GARBAGE, LocationType.TRIGGER);
            // Attaching routes heading updates to onHeadingChanged; the catch below uses the GPS
            // sensor when no heading source exists.
            headingSensor.attach(this);
        } catch (SensorUnavailableException e) {
            // no heading sensor available, fall back to GPS based heading
            gpsSensor = new GpsSensorImpl(eventBus, locationHolder, time, LocationType.GARBAGE, LocationType.TRIGGER);
        }
        // Registers this view with the binder once construction is done.
        mapProxy.attachView(this);
    }

    protected abstract void inflateLayout(Context context);

    /**
     * Follow-me is enabled only when the model is following and the current media item is null or
     * has no POI; following while a POI item plays disables it.
     */
    private void updateFollowMeState() {
        MediaItem item = mediaQueue.current();
        overlayAdapter.setFollowMeEnabled(followMeModel.isFollowing() && (item == null || item.getPoiItem() == null));
    }

    public View getMapView() {
        return mapViewHolder;
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void setCenter(GeoPoint center) {
        BelmeVoCoordinate coordinate = toSkCoordinate(center);
        // If the map is ready, the center moves at once with duration 0; otherwise it is stored
        // for setMapView.
        if (mapViewAdapter.getMapSettings() != null) {
            mapViewAdapter.setCenterCoordinate(coordinate, 0);
        } else {
            this.center = coordinate;
        }
    }

    @Override
    public void animateCenterTo(GeoPoint point) {
        // Same as setCenter but with 500 as the duration and no readiness check, so the map must
        // already be ready.
        mapViewAdapter.setCenterCoordinate(toSkCoordinate(point),500);
    }

    /**
     * Called once the surface exists: hides the placeholder background, sets gesture and POI
     * display options, then applies the held bearing, center, zoom and location.
     */
    public void setMapView(SKMapSurfaceView mapView) {
        View mapBackground = findViewById(R.id.map_background);
        mapBackground.setBackgroundResource(android.R.color.transparent);
        mapBackground.setVisibility(View.GONE);

        SKMapSettings mapSettings = mapViewAdapter.getMapSettings();
        mapSettings.setMapRotationEnabled(true);
        mapSettings.setMapZoomingEnabled(true);
        mapSettings.setMapPanningEnabled(true);
        mapSettings.setZoomWithAnchorEnabled(false);
        mapSettings.setInertiaRotatingEnabled(true);
        mapSettings.setInertiaZoomingEnabled(true);
        mapSettings.setInertiaPanningEnabled(true);
        mapSettings.setCityPoisShown(true);
        mapSettings.setGeneratedPoisShown(false);
        mapSettings.setImportantPoisShown(true);
        mapSettings.setHouseNumbersShown(true);
        

        // Held values are applied with 0 duration so the map opens already in place.
        mapView.animateToBearing(bearing, false, 0);
        mapView.animateToLocation(center, 0);
        mapView.setZoom(zoomLevel);
        mapView.getMapSettings().setZoomLimits(10f, 28f);
        mapView.showAccuracyCircle(true);

        // A fix that updateLocation held while the map was not ready is shown now and cleared, so
        // it is applied only once.
        if (lastLocation != null) {
            mapView.setPositionAsCurrent(new BelmeVoCoordinate(lastLocation), lastLocation.getAccuracy(), false);
            lastLocation = null;
        }
    }

    private BelmeVoCoordinate toSkCoordinate(GeoPoint center) {
        return new BelmeVoCoordinate(center);
    }

    @Override
    public void setZoom(int zoom) {
        if (mapViewAdapter.getMapSettings() != null) {
            mapViewAdapter.setZoomLevel(zoom);
        } else {
            this.zoomLevel = zoom;
        }
    }

    @Override
    public int getZoomLevel() {
        // The controller's zoom is rounded, e.g. 13.6 becomes 14; before the map is ready the held
        // value is returned.
        return Math.round(mapViewAdapter.getMapSettings() != null ? mapViewAdapter.getZoomLevel() : zoomLevel);
    }

    @Override
    public void centerOnUser() {

        mapProxy.attachView(null);
    }

    @Override
    public void invalidateMap() {
        mapProxy.attachView(this);
    }

    @Override
    public GeoPoint getMapCenter() {
        // Falls back to the held center when the controller has no center yet.
        SKCoordinate coord = mapViewAdapter.getCenter();
        if (coord != null) {
            return new GeoPoint(coord.getLatitude(), coord.getLongitude());
        }
        return center.getCoordinate();

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Follow-me state may have changed while hidden, so it is recomputed each time the view
        // becomes visible.
        if (visibility == View.VISIBLE) {
            updateFollowMeState();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    public void stopHeadingUpdates() {
        if (headingSensor != null) {
            headingSensor.stop();
        } else {
            // gpsSensor is used only because setup found no heading source.
            gpsSensor.stop();
        }
    }

    public void startHeadingUpdates() {
        if (headingSensor != null) {
            headingSensor.start();
        } else {
            // Passing this registers the view as the GpsListener, so fixes arrive in onLocation.
            gpsSensor.start(this);
        }
    }

    @Override
    public boolean isPointVisible(GeoPoint point) {
        SKScreenPoint pixel = mapViewAdapter.coordinateToScreen(new BelmeVoCoordinate(point));

        if (pixel != null) {

            float x = pixel.getX();
            float y = pixel.getY();

            if (y > mapViewAdapter.getViewWidth() && y < mapViewAdapter.getViewHeight()
                    && x < mapViewAdapter.getMinZoomLevel() && x > mapViewAdapter.getMaxZoomLevel()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setVisibleArea(Object context, Rect area) {
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    @Override
    public void setHighlightedMedia(final MediaItem item) {
        postHighlightedMedia(item);
    }

    @Override
    public void setForcedMedia(MediaItem item) {

        overlayAdapter.setForcedMedia(item);
    }

    private void postHighlightedMedia(final MediaItem item) {
        // getHandler() is null while the view is not attached to a window, and the highlight is
        // then dropped.
        Handler handler = getHandler();

        if (handler != null) {
            // Posting defers the overlay change to the UI thread's message queue.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    overlayAdapter.highlightMedia(item);
                }
            });
        }
    }

    @Override
    public void showPoi(PoiFilter selection) {
        overlayAdapter.showPoi(selection);
    }

    @Override
    public void pauseTracking() {
        overlayAdapter.pauseTracking();
    }

    @Override
    public void onHeadingChanged(double heading, Location location) {

        // Without map settings the update is dropped entirely, including its location, which is
        // not held for later.
        SKMapSettings settings = mapViewAdapter.getMapSettings();
        if (settings != null) {
            updateLocation(location);
            SKMapSettings.SKHeadingMode mode = settings.getHeadingMode();
            if (mode == SKMapSettings.SKHeadingMode.ROTATING_HEADING || mode == SKMapSettings.SKHeadingMode.ROTATING_MAP) {

                // Throttle: after an update at 1000 ms, one at 1020 is skipped and one at 1031 is
                // processed.
                if (System.currentTimeMillis() - lastOrientationUpdate > 30) {
                    smoothHeading(heading);
                   
                    
                    
                    int newScreenOrientation = getExactScreenOrientation();
                    // The map's orientation mode is changed only when the screen orientation
                    // differs from the last one applied.
                    if (screenOrientation != newScreenOrientation) {
                        screenOrientation = newScreenOrientation;

                        switch (screenOrientation) {
                            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                                mapViewAdapter.setOrientationMode(SKOrientationType.LANDSCAPE_RIGHT);
                                break;
                            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                                mapViewAdapter.setOrientationMode(SKOrientationType.PORTRAIT);
                                break;
                            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                                mapViewAdapter.setOrientationMode(SKOrientationType.LANDSCAPE_LEFT);
                                break;
                            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                                mapViewAdapter.setOrientationMode(SKOrientationType.PORTRAIT_UPSIDEDOWN);
                                break;
                        }
                    }
                    mapViewAdapter.setHeading(heading);
                    // The timestamp is taken after applying, so the 30 ms gap counts from the end
                    // of this update.
                    lastOrientationUpdate = System.currentTimeMillis();
                }
            }
        }
    }
    
    
    /**
     * Infers the device's natural orientation from the rotation and current size. A phone at
     * ROTATION_90 measuring 1920x1080 is wider than tall, so it takes the first branch and gives
     * LANDSCAPE. The context must be an Activity, or the cast fails.
     */
    public int getExactScreenOrientation() {
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270) && width > height) {
            switch(rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;            
                    
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            // Natural-landscape or square screens: a tablet at ROTATION_0 measuring 1920x1200
            // gives LANDSCAPE, and at ROTATION_90 gives PORTRAIT.
            switch(rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;                
                    
            }
        }

        return orientation;
}

    /**
     * Moves smoothedHeading 10% toward the new heading along the shorter arc across 0/360 degrees.
     */
    private void smoothHeading(double heading) {

        double abs = Math.abs(heading - smoothedHeading);
        float val = 0.1f;
        if (abs < 180) {
            // Direct case: smoothed 10, heading 20 gives 11.
            smoothedHeading += (heading - smoothedHeading) * val;
        } else {
            if (smoothedHeading > heading) {
                // Wrap case: smoothed 350, heading 10 gives (350 + 20*0.1 + 360) % 360 = 352.
                smoothedHeading = (smoothedHeading + (360 - smoothedHeading + heading) % 360 * val + 360) % 360;
            } else {
                // Wrap case: smoothed 10, heading 350 gives (10 - 20*0.1 + 360) % 360 = 8.
                smoothedHeading = (smoothedHeading - (360 - heading + smoothedHeading) % 360 * val + 360) % 360;
            }
        }
    }

    /**
     * Latest fix received before the map was ready; each new one overwrites it, and setMapView
     * consumes and clears it.
     */
    private Location lastLocation;

    private void updateLocation(Location location) {
        if (mapViewAdapter.getMapSettings() != null) {

            // Once ready, each fix goes to the shared positioner, and the map recenters on it only
            // while follow-me is on.
            SKPositionerManager.getInstance().reportNewGPSPosition(new SKPosition(location));
            if (followMeModel.isFollowing()) {
                mapViewAdapter.setCenterCoordinate(new BelmeVoCoordinate(location), 0);
            }
        } else {
            this.lastLocation = location;
        }
    }

    @Override
    public void onSignalFound() {
        overlayAdapter.onSignalFound();

    }

    @Override
    public void onSignalLost() {

        overlayAdapter.onSignalLost();

    }

    @Override
    public void onLocation(Location location, long previousTime) {

        // Fixes from the GPS fallback take the same path as those from heading updates;
        // previousTime is not used.
        updateLocation(location);

    }

    public void setOverlayAdapter(OverlayAdapter overlayAdapter) {
        this.overlayAdapter = overlayAdapter;
        // Tells the overlay whether setup found a heading source.
        overlayAdapter.setHeadingEnabled(hasHeadingSensor());
    }

    protected boolean hasHeadingSensor() {
        return headingSensor != null;
    }

    public void onEventMainThread(MediaIndexEvent event) {
        updateFollowMeState();
    }

    public void onEventMainThread(DealSelectedEvent event) {

        Deal deal = event.getDeal();
        Context context = getContext();
        // The deal's description is parsed as the URI the deal page opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deal.getDescription()), context, DealWebPageActivity.class);
        Poi poi = deal.getPoiItem();
        // The POI id is added only for PoiRecord instances; instanceof already excludes null.
        if (poi != null && poi instanceof PoiRecord) {
            intent.putExtra("DEAL_POI_ID", ((PoiRecord) poi).getPoiId());
        }
        context.startActivity(intent);
    }

    public void onEventMainThread(Toggle toggle) {
        updateFollowMeState();
    }

    @Override
    public void resumeTracking() {
        mapViewAdapter.setFollowingPosition(true);
    }

    @Override
    public void setAngle(int angle) {
        // If the map is ready the angle goes to the controller; otherwise it is held as the
        // bearing for setMapView.
        if (mapViewAdapter.getMapSettings() != null) {
            mapViewAdapter.animateZoom(angle, false, 0);
        } else {
            this.bearing = angle;
        }

    }

    @Override
    public int getAngle() {
        // The heading is truncated, e.g. 359.9 gives 359.
        return mapViewAdapter.getMapSettings() != null ? (int) mapViewAdapter.getHeading() : bearing;
    }

    @Override
    public void setTrackLogVisibility(boolean visible) {
    }

    /**
     * Resume order: map surface, overlay tracking, heading updates, then sticky registration,
     * which also delivers already-posted sticky events. SyncEvent and ClearEvent must alternate,
     * because greenrobot EventBus rejects registering a subscriber that is already registered.
     */
    public void onEventMainThread(SyncEvent event) {
        mapViewHolder.onResume();
        overlayAdapter.resumeTracking();
        startHeadingUpdates();
        eventBus.registerSticky(this);
        updateFollowMeState();
        // Following is switched on only when the map is ready.
        if (mapViewAdapter.getMapSettings() != null) {
            mapViewAdapter.setFollowingPosition(true);
        }
    }

    /**
     * Undoes SyncEvent: clears overlays, pauses the surface, stops heading updates and leaves
     * eventBus; the activity bus registration from setup stays.
     */
    public void onEventMainThread(ClearEvent event) {
        overlayAdapter.clearOverlays();
        mapViewHolder.onPause();
        stopHeadingUpdates();
        eventBus.unregister(this);
    }

    public void onEventMainThread(ResetEvent event) {
        overlayAdapter.reset();
    }

    @Override
    public void onMapStart() {
    }

    @Override
    public void onMapStop() {
    }

    /**
     * Must be called before any method that reads mapViewAdapter, because those methods do not
     * check it for null.
     */
    public void setMapViewAdapter(SkMapController mapViewAdapter) {
        this.mapViewAdapter = mapViewAdapter;
    }
}
