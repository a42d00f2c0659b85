/*
 * Event wrapping an array of tour nodes; the varargs array is stored and returned as it is,
 * without copying.
 */
package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.tour.model.TourGraphNode;

public class TourArray {

    private final TourGraphNode[] tours;

    public TourArray(TourGraphNode... tours) {
        this.tours = tours;
    }

    public TourGraphNode[] getTours() {
        return tours;
    }
}
