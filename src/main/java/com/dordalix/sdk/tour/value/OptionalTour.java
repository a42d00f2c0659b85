/*
 * Wraps a possibly absent tour; of maps null to the shared EMPTY instance and otherwise creates a
 * new wrapper.
 */
package com.dordalix.sdk.tour.value;

import com.dordalix.sdk.tour.model.TourRecord;

public class OptionalTour {

    public static final OptionalTour EMPTY = new OptionalTour(null);
    private final TourRecord tour;

    public static OptionalTour of(TourRecord tour) {
        return tour == null ? EMPTY : new OptionalTour(tour);
    }

    private OptionalTour(TourRecord tour) {
        this.tour = tour;
    }
}
