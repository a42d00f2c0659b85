/*
 * Picks, from a collection of tour nodes, the one closest to a point among those eligible to
 * trigger there, and returns null when none qualifies.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.model.TourGraphNode;

import java.util.Collection;

import javax.inject.Inject;

/**
 * Finds the nearest node that can be triggered from the given point, i.e. whose
 * trigger radius contains the point.
 */
public class FindNearestTriggerableNodeStrategy
{
    @Inject
    public FindNearestTriggerableNodeStrategy()
    {
    }

    public TourGraphNode findNearest(GeoPoint geoPoint, Collection<? extends TourGraphNode> tourNodeCollection)
    {
        TourGraphNode result = null;
        long shortestDistanceMeters = Long.MAX_VALUE;

        for (TourGraphNode tourNode : tourNodeCollection)
        {
            // Eligible nodes have no alternatives and are unlocked; a node whose parent exists and
            // is unlocked is skipped as well.
            if (hasNoConditions(tourNode) && !tourNode.isLocked())
            {
                TourGraphNode parent = tourNode.getParent();
                if (parent != null && !parent.isLocked())
                {
                    continue;
                }
                long distanceMeters = tourNode.getLocation().distanceTo(geoPoint);
                // Visited nodes use their depth as the radius and others use a fixed 40, in the
                // same units distanceTo returns.
                int radius = tourNode.isVisited() ? tourNode.getDepth() : 40;
                // Both comparisons are strict: a node exactly at its radius is not triggered, and
                // when distances are equal the earlier node in iteration order is kept.
                if (distanceMeters < radius && distanceMeters < shortestDistanceMeters)
                {
                    result = tourNode;
                    shortestDistanceMeters = distanceMeters;
                }
            }
        }

        return result;
    }

    private boolean hasNoConditions(TourGraphNode tourNode)
    {
        return tourNode.getAlternatives().isEmpty();
    }
}
