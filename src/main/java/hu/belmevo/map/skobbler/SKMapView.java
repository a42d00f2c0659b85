/*
 * The concrete map view, which only supplies the sk_mapview layout that MapViewBase inflates
 * during setup.
 */
package hu.belmevo.map.skobbler;

import android.content.Context;
import android.util.AttributeSet;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class SKMapView extends MapViewBase {

    public SKMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SKMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SKMapView(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout(Context context) {
        // Runs from the base constructor, before this class's fields are initialized; the layout
        // must define the mapView and map_background ids that the base looks up.
        inflate(context, R.layout.sk_mapview, this);
    }

    @Override
    protected void setup(Context context) {
        // Only delegates, so construction is the same as in the base class.
        super.setup(context);
    }
}
