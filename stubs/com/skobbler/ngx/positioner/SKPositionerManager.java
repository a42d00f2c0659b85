/*
 * Stand-in for the Skobbler SKMaps SDK (not available): takes the GPS fixes the app reports and
 * hands them to the navigation, which the real library drives from them.
 */
package com.skobbler.ngx.positioner;

import com.skobbler.ngx.navigation.SKNavigationManager;

public class SKPositionerManager {

    private static final SKPositionerManager INSTANCE = new SKPositionerManager();

    private SKPosition currentPosition;

    private SKPositionerManager() {
    }

    public static SKPositionerManager getInstance() {
        return INSTANCE;
    }

    public void reportNewGPSPosition(SKPosition position) {
        synchronized (this) {
            currentPosition = position;
        }
        SKNavigationManager.getInstance().onNewPosition(position);
    }
}
