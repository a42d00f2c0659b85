/*
 * Map view whose only change from MapViewBase is the layout it inflates.
 */
package hu.belmevo.map.skobbler;

import android.content.Context;
import android.util.AttributeSet;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class SinglePoiMapView extends MapViewBase {

  public SinglePoiMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SinglePoiMapView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public SinglePoiMapView(Context context) {
    super(context);
  }

  /**
   * Inflates single_poi_mapview with this view as its parent.
   */
  @Override
  protected void inflateLayout(final Context context) {
    inflate(context, R.layout.single_poi_mapview, this);
  }

}
