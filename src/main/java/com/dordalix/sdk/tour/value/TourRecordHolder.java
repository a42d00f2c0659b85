package com.dordalix.sdk.tour.value;

import com.dordalix.sdk.tour.model.TourNode2;

/**
 * Wraps a possibly null TourNode2; EMPTY holds null, so callers must check getTour before use.
 */
public class TourRecordHolder {

    public static final TourRecordHolder EMPTY = new TourRecordHolder(null);

    private final TourNode2 tour;

    public TourRecordHolder(TourNode2 tour) {
        this.tour = tour;
    }

    public TourNode2 getTour() {
        return tour;
    }
}
