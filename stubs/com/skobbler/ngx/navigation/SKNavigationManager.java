/*
 * Stand-in for the Skobbler SKMaps SDK (not available): runs a navigation along the current route
 * of the route manager. Each GPS fix reported to the positioner while navigating updates the
 * navigation state (distance to the destination); the listener hears onDestinationReached once
 * the fix comes within ARRIVAL_RADIUS metres of it.
 */
package com.skobbler.ngx.navigation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.util.Log;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.routing.SKRouteInfo;
import com.skobbler.ngx.routing.SKRouteManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Distance is measured straight from the fix to the route's end and rounded to whole metres, where
 * the SDK follows the route. onDestinationReached fires once per startNavigation: fixes at 25, 18
 * and 12 metres trigger it only at 18. Listeners are called outside the lock.
 */
public class SKNavigationManager {

    static final float ARRIVAL_RADIUS = 20f;

    private static final int ADVICE_IMAGE_SIZE = 128;

    private static final SKNavigationManager INSTANCE = new SKNavigationManager();

    private SKNavigationListener navigationListener;

    private SKMapSurfaceView mapView;

    private SKNavigationSettings navigationSettings;

    private boolean navigating;

    /** Null while navigating without a route. */
    private SKCoordinate destination;

    private boolean destinationReached;

    private SKNavigationManager() {
    }

    public static SKNavigationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setNavigationListener(SKNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public synchronized void setMapView(SKMapSurfaceView mapView) {
        this.mapView = mapView;
    }

    public synchronized void startNavigation(SKNavigationSettings navigationSettings) {
        SKRouteInfo route = SKRouteManager.getInstance().getCurrentRoute();
        this.navigationSettings = navigationSettings;
        destination = route == null ? null : route.getDestination();
        destinationReached = false;
        navigating = true;
    }

    public synchronized void stopNavigation() {
        navigating = false;
        destination = null;
    }

    /** Metres, as "850 m" or "1.2 km". */
    public String formatDistance(int metres) {
        return metres < 1000 ? metres + " m" : String.format(Locale.getDefault(), "%.1f km", metres / 1000f);
    }

    /** Writes a PNG of the advice: one disc in the route colour. */
    public void renderVisualAdviceImage(SKCrossingDescriptor crossingDescriptor, String imagePath,
                                        SKVisualAdviceColor colors) {
        float[] rgba = colors.getRouteStreetColor();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(Math.round(rgba[3] * 255), Math.round(rgba[0] * 255),
                Math.round(rgba[1] * 255), Math.round(rgba[2] * 255)));
        Bitmap image = Bitmap.createBitmap(ADVICE_IMAGE_SIZE, ADVICE_IMAGE_SIZE, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawCircle(ADVICE_IMAGE_SIZE / 2f, ADVICE_IMAGE_SIZE / 2f, ADVICE_IMAGE_SIZE / 2f, paint);
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w("SKNavigationManager", "Could not write " + imagePath, e);
        }
    }

    /** A GPS fix from the positioner. */
    public void onNewPosition(SKPosition position) {
        SKNavigationListener listener;
        int distance;
        boolean arrived;
        synchronized (this) {
            if (!navigating || destination == null) {
                return;
            }
            float[] result = new float[1];
            SKCoordinate here = position.getCoordinate();
            Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                    destination.getLatitude(), destination.getLongitude(), result);
            distance = Math.round(result[0]);
            arrived = !destinationReached && result[0] <= ARRIVAL_RADIUS;
            destinationReached |= arrived;
            listener = navigationListener;
        }
        if (listener != null) {
            listener.onUpdateNavigationState(new SKNavigationState(distance));
            if (arrived) {
                listener.onDestinationReached();
            }
        }
    }
}
