/*
 * Turns a snap result into a point ahead of the user along the tour route and posts it as a sticky
 * ValueHolder on the EventBus. When the selected tour has a root, it locates the snapped position
 * on the current route line and sets a look-ahead distance from the fix accuracy. It may then move
 * to the next line, and it walks forward from there. The line, its indexed view, the location and
 * the point live in fields that are rewritten on each call.
 */
package com.dordalix.sdk.snap;

import android.location.Location;

import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.linearref.LinearLocation;
import com.vividsolutions.jts.linearref.LocationIndexedLine;
import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.geo.Snapper;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.value.ValueHolder;

import de.greenrobot.event.EventBus;

import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

/**
 * Strategy for snapping in a Tour context. It walks along the route towards
 * the current target and posts the resulting point on the event bus.
 */
public class OnTourTargetStrategy {
    private LineString currentTarget;

    private LocationIndexedLine pathFinder;

    private LinearLocation currentRoute;

    private com.vividsolutions.jts.geom.Coordinate currentPoint;

    private final EventBus eventBus;

    private final TourSelection tourSession;

    @Inject
    public OnTourTargetStrategy(final EventBus eventBus, final TourSelection tourSession) {
        this.eventBus = eventBus;
        this.tourSession = tourSession;
    }

    private void snapToRoute(final Snapper current, final Location effectiveLocation) {
        final List<LineString> route = current.getNodes();

        initRoute(current, route);

        final double distance = currentTarget.getLength();

        final boolean tourTarget = matchesTourTarget(currentTarget);

        // Accuracy is truncated to an int; below 10 the look-ahead is range plus 10, otherwise
        // range plus 5, so 6.7 gives 16 and 25.0 gives 30.
        final int range = (int) effectiveLocation.getAccuracy();

        // look further ahead for accurate fixes
        final int steps = isAccurateFix(range) ? range + 10 : range + 5;

        int nextTargetIndex = current.getIndex();

        // Switches to the next line only when one exists, the current line is shorter than the
        // look-ahead, and the line starts at the tour root; the rest carries over, so steps 16
        // with length 12.4 leaves 16 - 12 = 4.
        if (hasMoreStops(current) && distance < steps && tourTarget) {
            final int remaining = steps - (int) distance;
            nextTargetIndex++;
            selectTarget(route, nextTargetIndex);
            advanceRoute(remaining);
        } else {
            advanceRoute(steps);
        }
    }

    private boolean hasMoreStops(final Snapper current) {
        return current.getNodes().size() - 1 != current.getIndex();
    }

    private void selectTarget(final List<LineString> route, int nextTargetIndex) {
        currentTarget = route.get(nextTargetIndex);
        pathFinder = new LocationIndexedLine(currentTarget);
        // Starts at the beginning of the new line, so the carried-over distance is measured from
        // its first point.
        currentRoute = pathFinder.getStartIndex();
        currentPoint = currentRoute.getSegment(currentTarget).p0;
    }

    private void initRoute(final Snapper current, final List<LineString> route) {
        currentPoint = current.getPosition();

        currentTarget = route.get(current.getIndex());
        pathFinder = new LocationIndexedLine(currentTarget);
        // Projects the snapped position onto the line to get the starting index for advanceRoute.
        currentRoute = pathFinder.indexOf(currentPoint);
    }

    // determine if the target actually matches the tour target we are
    // aiming at.
    private boolean matchesTourTarget(final LineString currentTarget) {
        // Requires exact coordinate equality between the line's start and the tour root after
        // conversion by GeoUtils.toCartesian.
        return currentTarget.getStartPoint().getCoordinate().compareTo(GeoUtils.toCartesian(getTourStart())) == 0;
    }

    private TourGraphNode getTourStart() {
        return tourSession.getSelected().getIndex().getRoot();
    }

    private TourGraphNode getTourEnd() {
        return Iterables.getLast(tourSession.getSelected().getIndex().getLeaves());
    }

    private void advanceRoute(final int steps) {
        // walk along the route until the distance from the current point
        // reaches the given number of steps.
        LinearLocation scratch = currentRoute;
        // Begins at the far end of the segment holding the current index, so at least that
        // endpoint is posted even when steps is already reached.
        com.vividsolutions.jts.geom.Coordinate routePoint = scratch.getSegment(currentTarget).p1;

        // Distance is measured in a straight line from currentPoint, in the line's coordinate
        // units, not as length travelled along the line.
        while (routePoint.distance(currentPoint) < steps) {
            final LinearLocation lastRoute = scratch;
            scratch = pathFinder.indexOfAfter(routePoint, scratch);
            // stop when the route no longer changes
            if (scratch.compareTo(lastRoute) == 0) {
                break;
            }
            routePoint = scratch.getSegment(currentTarget).p1;
        }

        postModelEvent(GeoUtils.toGeoPoint(routePoint));
    }

    public void postModelEvent(final GeoPoint location) {
        eventBus.postSticky(new ValueHolder(location));
    }

    public void onSnapResult(final SnapResult result) {
        // Without a tour root there is nothing to walk toward; otherwise the result must carry a
        // non-null target and location, since both are used.
        if (getTourStart() == null) {
            // no start node: post the location of the end node
            postModelEvent(getTourEnd().getLocation());
            return;
        }
        snapToRoute(result.getTarget(), result.getLocation());
    }

    private boolean isAccurateFix(final int range) {
        return range < 10;
    }
}
