/*
 * Holds a tour id parsed from a decimal string, throwing NumberFormatException on non-numeric
 * input.
 */
package hu.belmevo.tour;

public class TourId {

    private final long tourId;

    public TourId(String id) {
        this.tourId = Long.parseLong(id);
    }

    public long getTourId() {
        return tourId;
    }

}
