/*
 * Builds no geometry in its constructor. When a Snapper method first needs it, a SingletonProvider
 * creates a PathSnapper over the tour's path geometry, and every Snapper call is forwarded to that
 * PathSnapper. The geometry comes from walking the tour index from its resume point or root and
 * joining node coordinates into lines. A line is broken at each skipped node, and
 * VisitAbortException is thrown at a skipped start node.
 */
package com.dordalix.sdk.geo;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.linearref.LinearGeometryBuilder;
import com.dordalix.sdk.di.SingletonProvider;
import com.dordalix.sdk.tour.model.NodeVisitor;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;

import java.util.List;

import javax.inject.Provider;

public class LazySnapper implements Snapper {

    private final Provider<Snapper> snapperProvider;

    public LazySnapper(final TourRecord tour) {
        // The PathSnapper is built when this inner provider is asked, not in the constructor.
        snapperProvider = new SingletonProvider<Snapper>(new Provider<Snapper>() {

            @Override
            public Snapper get() {
                return createSnapper();
            }

            public Snapper createSnapper() {
                return new PathSnapper(buildGraph(tour));
            }

        });
    }

    private Geometry buildGraph(final TourRecord tour) {
        final LinearGeometryBuilder builder = new LinearGeometryBuilder(new GeometryFactory());
        // Lines with too few points are dropped from the result instead of raising an error.
        builder.setIgnoreInvalidLines(true);
        NodeVisitor visitor = new NodeVisitor() {
            private int visitedCount = 0;

            @Override
            public void visit(TourGraphNode node) throws VisitAbortException {
                Coordinate point = node.getBounds();
                builder.add(point);

                visitedCount += 1;
                // A skipped node closes the open line and starts the next line at the same
                // coordinate, so consecutive lines share that point; visitedCount is the number of
                // points in the open line.
                if (node.isSkipped() && node.equals(tour) == false) {
                    // A skipped node that is the only point of the open line has nothing to close,
                    // so the line simply continues from it.
                    if (visitedCount > 1) {
                        builder.endLine();
                        builder.add(point);
                        visitedCount = 1;
                    }
                    if (node.isStart()) {
                        // Thrown after the split, so the coordinates added before it stay in the
                        // builder.
                        throw VisitAbortException.INSTANCE;
                    }
                }
            }

        };
        TourIndex tourIndex = tour.getIndex();
        tourIndex.walk(tourIndex.getResumeOrRoot(), visitor, false, true);

        return builder.getGeometry();
    }

    @Override
    public Geometry getGraph() {
        // Every delegating method goes through the provider, so whichever Snapper call comes first
        // triggers the build.
        return snapperProvider.get().getGraph();
    }

    @Override
    public void update(Coordinate position, int index) {
        snapperProvider.get().update(position, index);
    }

    @Override
    public int getIndex() {
        return snapperProvider.get().getIndex();
    }

    @Override
    public List<LineString> getNodes() {
        return snapperProvider.get().getNodes();
    }

    @Override
    public Coordinate getPosition() {
        return snapperProvider.get().getPosition();
    }

}
