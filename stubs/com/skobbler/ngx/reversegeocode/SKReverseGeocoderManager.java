/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the reverse geocoder. It searches the
 * offline map data, which the stand-in does not have, so no position has an address.
 */
package com.skobbler.ngx.reversegeocode;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.search.SKSearchResult;

public class SKReverseGeocoderManager {

    private static final SKReverseGeocoderManager INSTANCE = new SKReverseGeocoderManager();

    private SKReverseGeocoderManager() {
    }

    public static SKReverseGeocoderManager getInstance() {
        return INSTANCE;
    }

    /** The nearest address, or null when the map data has none. */
    public SKSearchResult reverseGeocodePosition(SKCoordinate position) {
        return null;
    }
}
