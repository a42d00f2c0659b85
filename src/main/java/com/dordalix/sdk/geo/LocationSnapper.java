/*
 * Snaps a device location onto the tour path held by a Snapper. snap converts the location to
 * Cartesian coordinates and uses an STR-tree to collect path segments whose bounding boxes fall
 * within snapRadius. It projects the point onto each of those segments and keeps the in-range
 * projection with the lowest segment index. That result is pushed into the Snapper, which trims
 * its path. position and index are per-call working state cleared by reset, and snap is
 * synchronized so that concurrent calls do not interleave on them.
 */
package com.dordalix.sdk.geo;

import android.location.Location;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.linearref.LocationIndexedLine;
import com.dordalix.sdk.snap.SimpleSnapResult;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.tour.model.TourGraphNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationSnapper {

    private GeometryFactory pathFinder;
    private Snapper snapper;
    private Coordinate position;
    private int index;

    /**
     * Uses the same Cartesian units as GeoUtils.toCartesian; it is widened to 20 after a
     * successful snap and set back to 10 after a miss.
     */
    private double snapRadius = 10;

    public LocationSnapper(Snapper snapper) {
        this.snapper = snapper;
        this.pathFinder = new GeometryFactory();
    }

    public synchronized SnapResult snap(Location location) {
        Coordinate point = GeoUtils.toCartesian(location);

        reset();
        Geometry graph = snapper.getGraph();
        Map<LineString, Integer> candidates = findCandidates(graph, point);
        considerCandidates(point, candidates);

        // Called even when nothing snapped, in which case it receives a null position and index
        // -1.
        snapper.update(position, index);
        if (position == null) {
            snapRadius = 10;
        } else {
            // Overwrites the caller's Location with the snapped latitude and longitude.
            location = GeoUtils.toLocation(position, location);
            snapRadius = 20;
        }

        return new SimpleSnapResult(snapper, location);
    }

    private void reset() {
        position = null;
        index = -1;
    }

    private void considerCandidates(Coordinate point, Map<LineString, Integer> candidates) {
        for (LineString node : candidates.keySet()) {
            LocationIndexedLine projector = new LocationIndexedLine(node);
            com.vividsolutions.jts.linearref.LinearLocation projection = projector.project(point);
            int nodeIndex = candidates.get(node);
            Coordinate snappedPoint = projector.extractPoint(projection);
            // Prefers the earliest segment over the closest one: with radius 10, segment 5 at
            // distance 8 wins over segment 3 at distance 15, and when segments 2 and 4 are both in
            // range, 2 wins.
            if (point.distance(snappedPoint) <= snapRadius && (index > nodeIndex || index == -1)) {
                position = snappedPoint;
                index = nodeIndex;
            }
        }
    }

    private Map<LineString, Integer> indexNodes(List<LineString> nodes, List<LineString> match) {
        Map<LineString, Integer> indexedNodes = new HashMap<LineString, Integer>();
        for (LineString node : match) {
            // Each match is paired with its index in the full segment list, so candidates can be
            // ordered along the path.
            indexedNodes.put(node, nodes.indexOf(node));
        }

        return indexedNodes;
    }

    private Map<LineString, Integer> findCandidates(Geometry graph,
            Coordinate point) {
        Envelope candidate;

        com.vividsolutions.jts.index.SpatialIndex tree = new com.vividsolutions.jts.index.strtree.STRtree();

        Envelope box = new Envelope(point);
        // The box extends snapRadius in x and y around the point; a JTS Envelope has no z extent.
        box.expandBy(snapRadius);

        List<LineString> nodes = snapper.getNodes();
        for (LineString node : nodes) {
            candidate = node.getEnvelopeInternal();
            if (!candidate.isNull() && isCandidate(nodes, node)) {
                tree.insert(candidate, node);
            }
        }

        List<LineString> match = tree.query(box);
        return indexNodes(nodes, match);
    }

    // the first segment only counts when it is at least half the snap radius long
    private boolean isCandidate(List<LineString> nodes, LineString node) {
        // With radius 10 the threshold is 5, and with radius 20 it is 10, so a first segment 7
        // units long counts only at radius 10.
        return nodes.indexOf(node) != 0 || (int) node.getLength() >= (int) snapRadius / 2;
    }

    public boolean covers(TourGraphNode node) {
        // True only when the node's Cartesian point lies on the current graph geometry.
        return snapper.getGraph().intersects(toTarget(node));
    }

    protected Point toTarget(TourGraphNode node) {
        return pathFinder.createPoint(GeoUtils.toCartesian(node));
    }

    public Snapper getSnapper() {
        return snapper;
    }

}
