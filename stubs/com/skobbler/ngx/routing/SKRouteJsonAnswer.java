/*
 * Stand-in for the Skobbler SKMaps SDK (not available): a server-style route answer, which this
 * stand-in never produces.
 */
package com.skobbler.ngx.routing;

public class SKRouteJsonAnswer {

    private SKRouteJsonAnswer() {
    }
}
