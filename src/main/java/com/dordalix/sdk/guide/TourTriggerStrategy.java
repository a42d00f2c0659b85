package com.dordalix.sdk.guide;

import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.model.TourGraphNode;

/**
 * Base class for trigger strategies that look up the nearest triggerable tour node.
 */
public abstract class TourTriggerStrategy implements PoiTriggerStrategy {

    protected final GuideContext machine;

    private final FindNearestTriggerableNodeStrategy nearestStrategy;

    public TourTriggerStrategy(GuideContext machine, FindNearestTriggerableNodeStrategy nearestStrategy) {
        this.machine = machine;
        this.nearestStrategy = nearestStrategy;
    }

    /**
     * Finds the nearest node among the leaves of the current tour.
     *
     * @param location the current location
     * @return the node found by the nearest-node strategy
     */
    protected TourGraphNode findNearestTour(GeoPoint location) {
        // Searches only the tour manager's leaves, not inner nodes.
        return nearestStrategy.findNearest(location, machine.getTourManager().getLeaves());
    }
}
