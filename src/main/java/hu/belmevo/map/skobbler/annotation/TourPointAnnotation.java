/*
 * Base for annotations tied to a tour graph node, placed at the node's location and exposing the
 * node through getTour.
 */
package hu.belmevo.map.skobbler.annotation;

import com.dordalix.sdk.tour.model.TourGraphNode;
import com.skobbler.ngx.map.SKScreenPoint;

import hu.belmevo.map.source.TourSource;

public abstract class TourPointAnnotation extends BaseAnnotation implements TourSource {

    protected final TourGraphNode tourPoint;

    public TourPointAnnotation(TourGraphNode tourPoint) {
        this.tourPoint = tourPoint;
        setPlaceLocation(tourPoint.getLocation());
    }

    @Override
    public SKScreenPoint getOffset() {
        // While temporary the offset is zero, so the highlight sits exactly on the point. A new
        // point object is returned on each call.
        return isTemporary() ? new SKScreenPoint(0f, 0f) : super.getOffset();
    }

    @Override
    public TourGraphNode getTour() {
        return tourPoint;
    }

}
