/*
 * Holds a snapshot of a snapper's path geometry and position. It then uses JTS linear referencing
 * to cut out the part of that path between the snapshot position and a later location.
 */
package hu.belmevo.feed;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.geo.Snapper;
import com.dordalix.sdk.model.GeoPoint;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.linearref.LinearLocation;
import com.vividsolutions.jts.linearref.LocationIndexedLine;

/**
 * The stretch of a tour path walked while locations are snapped to it. The path and the start
 * position are taken when the track opens, since the snapper cuts its graph as the user moves on.
 */
public class Track {

    private final Geometry path;

    private final Coordinate start;

    public Track(Snapper snapper) {
        this.path = snapper.getGraph();
        this.start = snapper.getPosition();
    }

    /**
     * The path's points from the start of the track up to the given location (projected on the
     * path), in cartesian coordinates: the start point first and the projected location last.
     */
    public Coordinate[] pointsFrom(GeoPoint location) {
        LocationIndexedLine line = new LocationIndexedLine(path);
        // Without a recorded start, the extract begins at the path's first point.
        LinearLocation from = start != null ? line.project(start) : line.getStartIndex();
        LinearLocation to = line.project(GeoUtils.toCartesian(location));
        // If the location projects to a point behind the start, JTS returns the stretch with
        // reversed orientation, running from the start back to that point.
        return line.extractLine(from, to).getCoordinates();
    }
}
