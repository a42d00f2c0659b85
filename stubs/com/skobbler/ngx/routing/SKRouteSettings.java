/*
 * Stand-in for the Skobbler SKMaps SDK (not available): what route to calculate.
 */
package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;

public class SKRouteSettings {

    public enum SKRouteMode {
        EFFICIENT,
        PEDESTRIAN
    }

    private SKCoordinate startCoordinate;

    private SKCoordinate destinationCoordinate;

    private boolean destinationIsPoint;

    private int maximumReturnedRoutes = 1;

    private SKRouteMode routeMode = SKRouteMode.EFFICIENT;

    private boolean routeExposed;

    SKCoordinate getStartCoordinate() {
        return startCoordinate;
    }

    public void setStartCoordinate(SKCoordinate startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    SKCoordinate getDestinationCoordinate() {
        return destinationCoordinate;
    }

    public void setDestinationCoordinate(SKCoordinate destinationCoordinate) {
        this.destinationCoordinate = destinationCoordinate;
    }

    public void setDestinationIsPoint(boolean destinationIsPoint) {
        this.destinationIsPoint = destinationIsPoint;
    }

    public void setMaximumReturnedRoutes(int maximumReturnedRoutes) {
        this.maximumReturnedRoutes = maximumReturnedRoutes;
    }

    SKRouteMode getRouteMode() {
        return routeMode;
    }

    public void setRouteMode(SKRouteMode routeMode) {
        this.routeMode = routeMode;
    }

    public void setRouteExposed(boolean routeExposed) {
        // Stored but never read here, so no route is drawn; in the SDK an exposed route is shown
        // on the map.
        this.routeExposed = routeExposed;
    }
}
