package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.tour.model.TourNode2;

public class TourHolder {

    /**
     * Holds the given node as is; it may be null.
     */
    private final TourNode2 tour;

    public TourHolder(TourNode2 tour) {
        this.tour = tour;
    }

    public TourNode2 getTour() {
        return tour;
    }
}
