/*
 * Stand-in for the Skobbler SKMaps SDK (not available): told how a route calculation ended.
 */
package com.skobbler.ngx.routing;

public interface SKRouteListener {

    enum SKRoutingErrorCode {
        /** Start or destination not given. */
        MISSING_COORDINATE
    }

    void onRouteCalculationCompleted(SKRouteInfo routeInfo);

    void onRouteCalculationFailed(SKRoutingErrorCode errorCode);

    void onAllRoutesCompleted();

    void onServerLikeRouteCalculationCompleted(SKRouteJsonAnswer routeJsonAnswer);

    void onOnlineRouteComputationHanging(int status);
}
