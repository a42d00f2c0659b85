/*
 * POI annotation whose view is a SkPoiHighlightView built once in the constructor and returned on
 * every getAnnotationView call. A later setHighlightImage therefore changes the same view the map
 * was given.
 */
package hu.belmevo.map.skobbler.annotation;

import android.content.Context;
import android.graphics.Bitmap;

import com.dordalix.sdk.poi.Poi;
import com.skobbler.ngx.map.SKAnnotationView;

import hu.belmevo.poi.SkPoiHighlightView;

public class HighlightAnnotation extends PoiAnnotation {

    private final SKAnnotationView annotationView = new SKAnnotationView();

    public HighlightAnnotation(Poi poi, Context context) {
        super(poi);
        SkPoiHighlightView startView = new SkPoiHighlightView(context);
        startView.setPOI(poi);
        annotationView.setView(startView);
    }

    @Override
    public SKAnnotationView getAnnotationView() {
        return annotationView;
    }

    public void setHighlightImage(Bitmap bitmap) {
        // The cast relies on the SkPoiHighlightView that the constructor set on this view.
        SkPoiHighlightView view = (SkPoiHighlightView) annotationView.getView();
        view.setImageBitmap(bitmap);
    }


}
