/*
 * Stand-in for the Skobbler SKMaps SDK (not available): how to navigate.
 */
package com.skobbler.ngx.navigation;

import com.skobbler.ngx.SKMaps;

public class SKNavigationSettings {

    public enum SKNavigationType {
        /**
         * Only REAL here; the SDK also has a simulated navigation type.
         */
        REAL
    }

    public enum SKNavigationMode {
        CAR,
        PEDESTRIAN
    }

    private boolean splitRouteEnabled;

    private SKNavigationType navigationType = SKNavigationType.REAL;

    private boolean showRealGPSPositions;

    private SKMaps.SKDistanceUnitType distanceUnit = SKMaps.SKDistanceUnitType.DISTANCE_UNIT_KILOMETER_METERS;

    private SKNavigationMode navigationMode = SKNavigationMode.CAR;

    public void setSplitRouteEnabled(boolean splitRouteEnabled) {
        this.splitRouteEnabled = splitRouteEnabled;
    }

    public void setNavigationType(SKNavigationType navigationType) {
        this.navigationType = navigationType;
    }

    public void setShowRealGPSPositions(boolean showRealGPSPositions) {
        this.showRealGPSPositions = showRealGPSPositions;
    }

    public void setDistanceUnit(SKMaps.SKDistanceUnitType distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setNavigationMode(SKNavigationMode navigationMode) {
        this.navigationMode = navigationMode;
    }
}
