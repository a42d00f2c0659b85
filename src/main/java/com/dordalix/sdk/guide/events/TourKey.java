/*
 * Key that identifies a tour only by its graph node id, with a null node counting as id -1, so
 * NONE equals every key built from null.
 */
package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.tour.model.TourGraphNode;

public class TourKey {

    public static final TourKey NONE = new TourKey(null);

    private final TourGraphNode tour;

    public TourKey(TourGraphNode tour) {
        this.tour = tour;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof TourKey && isSameTour((TourKey) o);
    }

    private boolean isSameTour(final TourKey anotherTour) {
        return getTourId() == anotherTour.getTourId();
    }

    private long getTourId() {
        return tour == null ? -1 : tour.getId();
    }

    @Override
    public int hashCode() {
        // The long id is cut to an int: ids 1 and 4294967297 share hash 1, but equals still tells
        // them apart.
        return (int) getTourId();
    }
}
