/*
 * Variant of SkTopPoiView that inflates the tape_highlight_poi layout and also shows the POI's
 * title in a TextView.
 */
package hu.belmevo.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dordalix.sdk.poi.Poi;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class SkPoiHighlightView  extends SkTopPoiView {

	public SkPoiHighlightView(Context context) {
		super(context);
	}

	public SkPoiHighlightView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle	);
	}

	public SkPoiHighlightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    /**
     * Has no initializer, because initViews assigns it from the superclass constructor; an
     * initializer would overwrite that value afterwards.
     */
    private TextView titleView;

    @Override
    protected void initViews(Context context) {
        // The superclass step inflates the layout through the inflateLayout override, so textView
        // can be found right after.
        super.initViews(context);
        titleView = (TextView) findViewById(R.id.textView);
    }

    @Override
    public boolean equals(Object o) {
        // Only another SkPoiHighlightView can match, and the superclass then compares URI and
        // bitmap.
        return o instanceof SkPoiHighlightView && super.equals(o);
    }

    @Override
	protected void inflateLayout(Context context) {
		// The layout must contain poi_image as well as textView, since the superclass looks it up.
		LayoutInflater.from(context).inflate(R.layout.tape_highlight_poi, this);
	}

    @Override
    public void setPOI(Poi poi) {
        super.setPOI(poi);
        titleView.setText(poi.getTitle());
    }
}
