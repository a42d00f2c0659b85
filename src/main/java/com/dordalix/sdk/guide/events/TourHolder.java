/*
 * Event wrapping one tour graph node, fixed at construction; the value is never checked for null.
 */
package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.tour.model.TourGraphNode;

public class TourHolder {

    private final TourGraphNode tour;

    public TourHolder(TourGraphNode tour) {
        this.tour = tour;
    }

    public TourGraphNode getTour() {
        return tour;
    }
}
