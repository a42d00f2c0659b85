/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the reverse geocoder, which the app only
 * has injected.
 */
package com.skobbler.ngx.reversegeocode;

public class SKReverseGeocoderManager {

    private static final SKReverseGeocoderManager INSTANCE = new SKReverseGeocoderManager();

    private SKReverseGeocoderManager() {
    }

    public static SKReverseGeocoderManager getInstance() {
        return INSTANCE;
    }
}
