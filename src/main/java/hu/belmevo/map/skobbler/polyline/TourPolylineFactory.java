/*
 * Turns an ordered list of tour graph nodes into a Skobbler polyline with the given identifier and
 * width.
 */
package hu.belmevo.map.skobbler.polyline;

import com.dordalix.sdk.tour.model.TourGraphNode;
import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKPolyline;

import java.util.ArrayList;
import java.util.List;

public class TourPolylineFactory {

    /**
     * Node order is kept, so the line follows the list, and an empty list yields a polyline with
     * no nodes. lineSize is applied to the line size, the outline size and the outline's solid
     * dotted-pixel count, with zero skipped pixels.
     */
    public static SKPolyline createPolyline(List<TourGraphNode> points, int lineId, int lineSize) {
        List<SKCoordinate> polylineCoords = new ArrayList<SKCoordinate>(points.size());
        for (TourGraphNode point : points) {
            polylineCoords.add(new SKCoordinate(point.getLatitude(), point.getLongitude()));
        }
        SKPolyline outlinePolyline = new SKPolyline();

        outlinePolyline.setIdentifier(lineId);
        outlinePolyline.setNodes(polylineCoords);
        outlinePolyline.setColor(new float[]{0f, 0.6f, 0.6f, 0.6f});
        outlinePolyline.setLineSize(lineSize);
        outlinePolyline.setOutlineDottedPixelsSkip(0);
        outlinePolyline.setOutlineSize(lineSize);
        outlinePolyline.setOutlineDottedPixelsSolid(lineSize);
        outlinePolyline.setOutlineColor(new float[] {0, 0.6f, 0.7f, 0.6f});
        return outlinePolyline;
    }
}
