package com.dordalix.sdk.guide.events;

import com.dordalix.sdk.tour.model.TourNode2;

public class TourArray {

    private final TourNode2[] tours;

    /**
     * The varargs array is stored without copying, so changes made by the caller show through.
     */
    public TourArray(TourNode2... tours) {
        this.tours = tours;
    }

    public TourNode2[] getTours() {
        return tours;
    }
}
