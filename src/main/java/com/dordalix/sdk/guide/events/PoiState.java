/*
 * Event carrying one POI, set at construction; it may be null, since nothing checks it.
 */
package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.poi.Poi;

public class PoiState {

    private final Poi poi;

    public PoiState(final Poi poi) {
        this.poi = poi;
    }

    public Poi getPoi() {
        return poi;
    }
}
