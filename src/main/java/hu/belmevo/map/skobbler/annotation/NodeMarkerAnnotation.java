/*
 * Tour node marker whose image is decoded from a PNG in a given folder each time the map asks for
 * its view. It uses a highlight image while temporary, and otherwise a per-node image with a
 * visited suffix.
 */
package hu.belmevo.map.skobbler.annotation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dordalix.sdk.tour.model.TourGraphNode;
import com.skobbler.ngx.map.SKAnnotationView;
import com.skobbler.ngx.map.SKScreenPoint;

public class NodeMarkerAnnotation extends TourPointAnnotation {

    private final int nodeId;
    private String folder;
    private final Context context;

    public NodeMarkerAnnotation(String folder, int markerSize, TourGraphNode tourPoint,
                                int pointId, Context context) {
        super(tourPoint);
        this.folder = folder;
        nodeId = pointId;
        this.context = context;
        setMininumZoomLevel(14);
        // Shifts the marker down by half its size. TourPointAnnotation drops this offset while the
        // marker is temporary.
        setOffset(new SKScreenPoint(0, markerSize / 2));
    }

    @Override
    public SKAnnotationView getAnnotationView() {
        // A new view and a newly decoded bitmap are built on every call, so a change in the
        // visited state shows up on the next request.
        SKAnnotationView annotationView = new SKAnnotationView();
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(BitmapFactory.decodeFile(buildImagePath()));
        annotationView.setView(imageView);
        return annotationView;
    }

    private String buildImagePath() {
        // For example, nodeId 3 when visited gives folder + "/nodeMarker_3_visited.png", and id 0
        // gives folder + "/highlight.png".
        return isTemporary() ? folder + "/" + "highlight" + ".png" :
                folder + "/nodeMarker_" + nodeId + (tourPoint.isVisited() ? "_visited" : "") + ".png";

    }
}
