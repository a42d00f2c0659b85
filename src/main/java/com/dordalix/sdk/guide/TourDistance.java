/*
 * Radius provider giving the distance to the start of a fixed tour record, measured from the
 * current location read through the location selector with LocationType.GARBAGE, or 0 when no tour
 * record was given.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.tour.model.TourRecord;

public class TourDistance extends LocationAwareStrategy implements RadiusProvider {

    private final TourRecord tour;

    public TourDistance(TourRecord tour, LocationSelector locationSelector) {
        super(locationSelector, LocationType.GARBAGE);
        this.tour = tour;
    }

    @Override
    public int getRadius() {
        return (tour != null) ? distanceTo(tour.getStartLocation()) : 0;
    }
}
