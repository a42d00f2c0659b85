/*
 * Stand-in for the Skobbler SKMaps SDK (not available): calculates routes (the straight line from
 * start to destination; there is no map data) and keeps the current one. The listener hears of
 * each calculation before calculateRoute returns.
 */
package com.skobbler.ngx.routing;

import android.util.SparseArray;

public class SKRouteManager {

    private static final SKRouteManager INSTANCE = new SKRouteManager();

    private final SparseArray<SKRouteInfo> routes = new SparseArray<>();

    private SKRouteListener routeListener;

    private SKRouteInfo currentRoute;

    private int lastRouteID;

    private SKRouteManager() {
    }

    public static SKRouteManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setRouteListener(SKRouteListener routeListener) {
        this.routeListener = routeListener;
    }

    public void calculateRoute(SKRouteSettings settings) {
        SKRouteListener listener;
        SKRouteInfo route = null;
        synchronized (this) {
            listener = routeListener;
            if (settings.getStartCoordinate() != null && settings.getDestinationCoordinate() != null) {
                // Always exactly one route, whatever setMaximumReturnedRoutes asked for; the SDK
                // can return several alternatives, each passed to onRouteCalculationCompleted
                // before onAllRoutesCompleted.
                route = new SKRouteInfo(++lastRouteID, settings.getRouteMode(), settings.getDestinationCoordinate());
                routes.put(route.getRouteID(), route);
            }
        }
        if (listener == null) {
            return;
        }
        if (route == null) {
            listener.onRouteCalculationFailed(SKRouteListener.SKRoutingErrorCode.MISSING_COORDINATE);
        } else {
            listener.onRouteCalculationCompleted(route);
            listener.onAllRoutesCompleted();
        }
    }

    /** An id of no calculated route leaves no current route. */
    public synchronized void setCurrentRouteByUniqueId(int routeID) {
        currentRoute = routes.get(routeID);
    }

    /** The current route, if any (read by the navigation stand-in). */
    public synchronized SKRouteInfo getCurrentRoute() {
        return currentRoute;
    }

    /** Fitting the route into the view is drawing: the map keeps the camera the app gives it. */
    public void zoomToRoute(float zoomInFactor, float zoomOutFactor, int top, int bottom, int left,
                            int right, int duration) {
    }

    public synchronized void clearCurrentRoute() {
        currentRoute = null;
    }
}
