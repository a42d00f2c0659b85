/*
 * Radius provider used while snapped to a tour. Its radius is the distance along the snapper's
 * graph from the current snapped position to the tour node chosen as the break target. Each
 * getRadius call rebuilds the indexed line and recomputes that target by walking the tour index
 * from its resume point or root, using a TargetLocationListener started at the current graph
 * node's start point. It then measures the stretch between position and target, and returns 0 when
 * there is no snapped position or no target is found.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.geo.Snapper;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;

public class SoftBreakStrategy implements RadiusProvider {

    private final Snapper locationSource;
    private final TourRecord route;
    /**
     * Overwritten on every computeRoute call, so it can become null again when no match is found.
     */
    private TourGraphNode breakTour;

    public SoftBreakStrategy(Snapper locationSource, TourRecord route) {
        this.locationSource = locationSource;
        this.route = route;
    }

    @Override
    public int getRadius() {
        final com.vividsolutions.jts.linearref.LocationIndexedLine r = new com.vividsolutions.jts.linearref.LocationIndexedLine(locationSource.getGraph());
        com.vividsolutions.jts.geom.Coordinate destination = getDestination();
        if (destination != null) {
            computeRoute();
            if (breakTour != null) {
                com.vividsolutions.jts.linearref.LinearLocation source = r.indexOf(destination);
                // JTS extractLine returns a reversed line when the target lies before the
                // position, so the length is non-negative in either direction; it is truncated to
                // int.
                return computeDistance(r, source);
            }
        }
        return 0;
    }

    protected void computeRoute() {
        TargetLocationListener target = createRouteCalculator(getStartPoint());
        TourIndex index = route.getIndex();
        index.walk(index.getResumeOrRoot(), target, true, true);
        breakTour = target.getMatch();
    }

    protected TargetLocationListener createRouteCalculator(com.vividsolutions.jts.geom.Coordinate startPoint) {
        return new TargetLocationListener(startPoint);
    }

    protected int computeDistance(com.vividsolutions.jts.linearref.LocationIndexedLine r, com.vividsolutions.jts.linearref.LinearLocation source) {
        return (int) r.extractLine(source, r.indexOf(GeoUtils.toCartesian(breakTour))).getLength();
    }

    protected com.vividsolutions.jts.geom.Coordinate getStartPoint() {
        // Start point of the graph node at the snapper's current index; that index must lie within
        // getNodes().
        return locationSource.getNodes().get(locationSource.getIndex())
                .getStartPoint().getCoordinate();
    }

    protected com.vividsolutions.jts.geom.Coordinate getDestination() {
        return locationSource.getPosition();
    }
}
