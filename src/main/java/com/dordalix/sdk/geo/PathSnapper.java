/*
 * Holds the tour path geometry and cuts it down to the part beyond each snapped position. update
 * stores the position and index and then trims the graph, so getGraph and getNodes afterwards
 * reflect only the remaining path.
 */
package com.dordalix.sdk.geo;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.linearref.LocationIndexedLine;

import java.util.List;

public class PathSnapper implements Snapper {

    private Geometry graph;

    private Coordinate position;
    private int index;

    public PathSnapper(Geometry graph) {
        this.graph = graph;
    }

    @Override
    public Geometry getGraph() {
        return graph;
    }

    @Override
    public void update(Coordinate position, int index) {
        this.position = position;
        this.index = index;
        snap();
    }

    // cuts the graph at the projected position, keeping the remainder up to its end
    protected void snap() {
        if (position != null) {
            int nodeCount = getNodes().size();
            LocationIndexedLine ga = new LocationIndexedLine(graph);
            // Replaces the graph with the stretch from the position's nearest point on the line to
            // its end, so the earlier parts are gone for all later calls.
            graph = ga.extractLine(ga.indexOf(position), ga.getEndIndex());
            // A drop in the number of line components means leading lines were removed, which
            // leaves the line containing the position first, at index 0.
            if (nodeCount != getNodes().size()) {
                index = 0;
            }
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public List<LineString> getNodes() {
        return com.vividsolutions.jts.geom.util.LinearComponentExtracter.getLines(graph);
    }

    @Override
    public Coordinate getPosition() {
        return position;
    }

}
