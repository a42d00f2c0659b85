/*
 * Node visitor that walks a tour graph looking for the node at a given coordinate. Once a node
 * matches exactly, that node and every node visited after it are checked. The first unlocked start
 * or end node among them stops the walk by throwing VisitAbortException, and getMatch then returns
 * that node.
 */
package com.dordalix.sdk.guide;

import com.vividsolutions.jts.geom.Coordinate;
import com.dordalix.sdk.tour.model.NodeVisitor;
import com.dordalix.sdk.tour.model.TourGraphNode;

public class TargetLocationListener implements NodeVisitor {

    private final double latitude;
    private final double longitude;

    private boolean matched;
    private TourGraphNode lastMatch;

    public TargetLocationListener(final Coordinate location) {
        // isAtTarget compares location.x with latitude and location.y with longitude from the node
        // bounds, so both sides use the same axis order.
        this.latitude = location.x;
        this.longitude = location.y;

        matched = false;
    }


    @Override
    public void visit(final TourGraphNode node) throws VisitAbortException {
        if (!matched && isAtTarget(node)) {
            // once matched, always matched!
            matched = true;
            lastMatch = node;
        }

        if (matched) {
            notifyMatch(node);
        }
    }

    protected void notifyMatch(final TourGraphNode node) throws VisitAbortException {
        if (shouldNotify(node)) {
            lastMatch = node;
            throw VisitAbortException.INSTANCE;
        }
    }

    protected boolean isAtTarget(final TourGraphNode node) {
        final Coordinate location = node.getBounds();
        // Double.compare needs exact equality, so 1.0 and 1.0000001 do not match; it also treats
        // -0.0 and 0.0 as different and NaN as equal to NaN.
        return Double.compare(location.x, latitude) == 0 &&
                Double.compare(location.y, longitude) == 0;
    }

    protected boolean shouldNotify(final TourGraphNode node) {
        if (!node.isLocked()) {
            // is an ending/starting location:
            // RESULT: notify!
            if (node.isEnd()) {
                return true;
            }
            else if (node.isStart()) {
                return true;
            }
        }

        return false;
    }

    public TourGraphNode getMatch() {
        // Null until a node matches; if the walk ends without a notification, it holds the matched
        // node rather than a start or end node.
        return lastMatch;
    }
}
