/*
 * Contract shared by PathSnapper and LazySnapper: the path geometry, its line components, and the
 * last snapped position and segment index.
 */
package com.dordalix.sdk.geo;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;

import java.util.List;

public interface Snapper {
    Geometry getGraph();

    void update(Coordinate position, int index);

    int getIndex();

    List<LineString> getNodes();

    Coordinate getPosition();
}
