/*
 * Event carrying one TourItem, fixed at construction and returned unchanged by getSource.
 */
package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.tour.model.TourItem;

public class TourSource {

    private final TourItem source;

    public TourSource(TourItem source) {
        this.source = source;
    }

    public TourItem getSource() {
        return source;
    }
}
