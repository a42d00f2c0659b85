package com.dordalix.sdk.tour.value;

import com.dordalix.sdk.tour.model.TourGraphNode;

/**
 * Wraps a possibly null TourGraphNode; EMPTY holds null, so callers must check getTour before use.
 */
public class TourRecordHolder {

    public static final TourRecordHolder EMPTY = new TourRecordHolder(null);

    private final TourGraphNode tour;

    public TourRecordHolder(TourGraphNode tour) {
        this.tour = tour;
    }

    public TourGraphNode getTour() {
        return tour;
    }
}
