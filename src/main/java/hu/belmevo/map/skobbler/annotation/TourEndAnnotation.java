/*
 * Flag annotation for a tour node that uses the start image and view id when the node is first,
 * and the end ones otherwise. A separate highlight view is built alongside it and returned by
 * getAnnotationView while the id is 0.
 */
package hu.belmevo.map.skobbler.annotation;

import android.content.Context;
import android.widget.ImageView;

import com.dordalix.sdk.tour.model.TourGraphNode;
import com.skobbler.ngx.map.SKAnnotationView;
import com.skobbler.ngx.map.SKScreenPoint;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class TourEndAnnotation extends TourPointAnnotation {

    private final SKAnnotationView highlightView;

    public TourEndAnnotation(TourGraphNode tourPoint, int index, Context context) {
        super(tourPoint);
        SKAnnotationView annotationView = new SKAnnotationView();
        ImageView imageView = new ImageView(context);
        // Only the first node gets the start flag id and image; every other node gets the end
        // ones.
        imageView.setId(tourPoint.isFirst() ? R.id.sk_tour_start_flag_id : R.id.sk_tour_end_flag_id);
        imageView.setImageResource(tourPoint.isFirst() ? R.drawable.tourstart_2 : R.drawable.tourend_2);
        annotationView.setView(imageView);
        setAnnotationView(annotationView);
        // Zero offset in the normal state, and TourPointAnnotation also returns zero while the
        // annotation is temporary.
        setOffset(new SKScreenPoint(0f, 0f));

        ImageView highlightImageView = new ImageView(context);
        highlightImageView.setImageResource(R.drawable.highlight);
        highlightImageView.setId(R.id.sk_highlight_id);
        highlightView = new SKAnnotationView();
        // Built once and reused each time the annotation becomes temporary.
        highlightView.setView(highlightImageView);
    }


    @Override
    public SKAnnotationView getAnnotationView() {
        return isTemporary() ? highlightView : super.getAnnotationView();
    }

}
