/*
 * PoiMarker for ranked POI records, where the rank takes the place of the unique id, both as the
 * original id and as the id of the bitmap annotation. The bitmap annotation uses a SkTopPoiView,
 * shows from zoom 13 and is placed at the record's location. addToLayer keeps the base rule of
 * adding either the bitmap annotation or the custom POI.
 */
package hu.belmevo.map.skobbler.annotation;

import android.content.Context;
import android.graphics.Bitmap;

import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.poi.PoiRecord;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKAnnotationView;

import hu.belmevo.map.skobbler.BelmeVoCoordinate;
import hu.belmevo.map.skobbler.SkMapController;
import hu.belmevo.poi.SkTopPoiView;

public class TopPoiMarker extends PoiMarker {


    private int rank;

    public TopPoiMarker(PoiRecord poi, ImageProvider imageLoader, Context context) {
        super(poi, imageLoader, context);
        // setRank can change this later, which affects later createAnnotation calls and any
        // setAnnotationId call still pending.
        rank = poi.getRank();
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    protected void setAnnotationId(int uniqueID) {
        // Stores the rank whatever id was passed; for example, setUniqueID(42) with rank 3 gives
        // original id 3. Because PoiMarker only calls this while the stored id is 0, a rank of 0
        // lets later calls store the rank again.
        super.setAnnotationId(rank);
    }

    @Override
    protected SKAnnotation createAnnotation(Bitmap bitmap) {
        PoiRecord poi = (PoiRecord) getSourcePoi();
        PoiAnnotation result = new PoiAnnotation(poi);
        // Uses the current rank rather than the stored original id, so a setRank made after the
        // first id shows up here.
        result.setUniqueID(rank);
        SKAnnotationView annotationView = new SKAnnotationView();
        SkTopPoiView rotatedImageView = new SkTopPoiView(context);
        rotatedImageView.setImageBitmap(bitmap);
        annotationView.setView(rotatedImageView);
        result.setAnnotationView(annotationView);
        result.setMininumZoomLevel(13);
        result.setLocation(new BelmeVoCoordinate(poi.getLocation()));
        return result;
    }

    @Override
    public void addToLayer(SkMapController controller) {
        if (annotation != null) {
            controller.addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE);
        } else {
            // The custom POI is added only when no annotation exists, so only one is shown.
            controller.addCustomPOI(this);
        }
    }
}
