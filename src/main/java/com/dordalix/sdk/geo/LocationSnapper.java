package com.dordalix.sdk.geo;

import android.location.Location;

import com.f.a.b.a_2;
import com.f.a.b.h;
import com.f.a.b.i;
import com.f.a.b.m;
import com.f.a.b.q;
import com.f.a.b.x;
import com.f.a.f.f;
import com.dordalix.sdk.snap.SimpleSnapResult;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.tour.model.TourNode2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Snaps locations onto the snapper's path within a radius: 10m while unsnapped, 20m once snapped.
 */
public class LocationSnapper {

    private m pathFinder;
    private Snapper snapper;
    private a_2 position;
    private int index;

    private double snapRadius = 10;

    public LocationSnapper(Snapper snapper) {
        this.snapper = snapper;
        this.pathFinder = new m();
    }

    public synchronized SnapResult snap(Location location) {
        a_2 point = GeoUtils.toCartesian(location);

        // Each call starts unsnapped so a previous result never leaks into this one.
        reset();
        i graph = snapper.getGraph();
        Map<q, Integer> candidates = findCandidates(graph, point);
        considerCandidates(point, candidates);

        // The snapper is updated even when nothing matched, passing a null position and index -1.
        snapper.update(position, index);
        if (position == null) {
            snapRadius = 10;
        } else {
            // The given Location is changed in place to the snapped coordinates.
            location = GeoUtils.toLocation(position, location);
            snapRadius = 20;
        }

        return new SimpleSnapResult(snapper, location);
    }

    private void reset() {
        position = null;
        index = -1;
    }

    private void considerCandidates(a_2 point, Map<q, Integer> candidates) {
        for (q node : candidates.keySet()) {
            f projector = new f(node);
            com.f.a.f.d projection = projector.b(point);
            int nodeIndex = candidates.get(node);
            a_2 snappedPoint = projector.a(projection);
            // Among candidates within the radius the lowest index wins, so earlier path segments
            // take precedence.
            if (point.b(snappedPoint) <= snapRadius && (index > nodeIndex || index == -1)) {
                position = snappedPoint;
                index = nodeIndex;
            }
        }
    }

    private Map<q, Integer> indexNodes(List<q> nodes, List<q> match) {
        Map<q, Integer> indexedNodes = new HashMap<q, Integer>();
        for (q node : match) {
            indexedNodes.put(node, nodes.indexOf(node));
        }

        return indexedNodes;
    }

    private Map<q, Integer> findCandidates(i graph,
            a_2 point) {
        h candidate;

        com.f.a.d.a_2 tree = new com.f.a.d.a.e();

        h box = new h(point);
        // The search box is grown by the current radius around the point.
        box.a(snapRadius);

        List<q> nodes = snapper.getNodes();
        for (q node : nodes) {
            candidate = node.k();
            // Candidates with an empty box are left out of the tree.
            if (!candidate.c() && isCandidate(nodes, node)) {
                tree.a(candidate, node);
            }
        }

        List<q> match = tree.a(box);
        return indexNodes(nodes, match);
    }

    // the first segment only counts when it is at least half the snap radius long
    private boolean isCandidate(List<q> nodes, q node) {
        return nodes.indexOf(node) != 0 || (int) node.h() >= (int) snapRadius / 2;
    }

    public boolean isReachable(TourNode2 node) {
        return snapper.getGraph().a(toTarget(node));
    }

    protected x toTarget(TourNode2 node) {
        return pathFinder.a(GeoUtils.toCartesian(node));
    }

    public Snapper getSnapper() {
        return snapper;
    }

}
