/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the library itself. There is no map
 * engine to start, so initializing records the settings and reports success at once.
 */
package com.skobbler.ngx;

import android.content.Context;

public class SKMaps {

    public enum SKDistanceUnitType {
        DISTANCE_UNIT_KILOMETER_METERS
    }

    private static final SKMaps INSTANCE = new SKMaps();

    private SKMapsInitSettings initSettings;

    private byte connectivityMode;

    private SKMaps() {
    }

    public static SKMaps getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSKMapsInitialized() {
        return initSettings != null;
    }

    public void initializeSKMaps(Context context, SKMapsInitializationListener listener,
                                 SKMapsInitSettings settings) {
        synchronized (this) {
            initSettings = settings;
        }
        listener.onLibraryInitialized(true);
    }

    public synchronized void setConnectivityMode(byte connectivityMode) {
        this.connectivityMode = connectivityMode;
    }
}
