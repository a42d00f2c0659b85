package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.tour.model.TourNode2;
import com.dordalix.sdk.tour.model.TourRecord;

/**
 * Pairs a tour with a node of that tour as one event.
 */
public class TourLocationState extends GuideEvent {

    private final TourRecord tour;
    private final TourNode2 location;

    /**
     * Both values are stored as given; either may be null.
     */
    public TourLocationState(final TourRecord tour, final TourNode2 location) {
        this.tour = tour;
        this.location = location;
    }

    public TourNode2 getLocation() {
        return location;
    }

    public TourRecord getTour() {
        return tour;
    }
}
