/*
 * Stand-in for the Skobbler SKMaps SDK (not available): a calculated route. Without map data the
 * route is the straight line from start to destination.
 */
package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;

public class SKRouteInfo {

    private final int routeID;

    private final SKRouteSettings.SKRouteMode mode;

    private final SKCoordinate destination;

    SKRouteInfo(int routeID, SKRouteSettings.SKRouteMode mode, SKCoordinate destination) {
        this.routeID = routeID;
        this.mode = mode;
        this.destination = destination;
    }

    public int getRouteID() {
        return routeID;
    }

    public SKRouteSettings.SKRouteMode getMode() {
        return mode;
    }

    /** Where the route ends (read by the navigation stand-in). */
    public SKCoordinate getDestination() {
        return destination;
    }
}
