/*
 * Guide event pairing a tour record with the graph node for the current location. Both values are
 * fixed at construction and may be null, since nothing checks them.
 */
package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;

public class TourLocationState extends GuideEvent {

    private final TourRecord tour;
    private final TourGraphNode location;

    public TourLocationState(final TourRecord tour, final TourGraphNode location) {
        this.tour = tour;
        this.location = location;
    }

    public TourGraphNode getLocation() {
        return location;
    }

    public TourRecord getTour() {
        return tour;
    }
}
