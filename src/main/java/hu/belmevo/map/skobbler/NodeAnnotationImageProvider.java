/*
 * Creates, once per instance, density-scaled drawing settings from Resources: two centered,
 * anti-aliased text paints (white and the pg_orange color) and a marker radius. Everything is
 * computed in the constructor and kept in final fields.
 */
package hu.belmevo.map.skobbler;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

public class NodeAnnotationImageProvider {

    
    private final Resources resources;
    
    private final float markerRadius;
    private final Paint whitePaint;
    private final Paint orangePaint;
    
    /**
     * The package-private constructor is reachable by the factory in the same package.
     */
    @Inject
    NodeAnnotationImageProvider(Resources resources) {
        this.resources = resources;

        float density = resources.getDisplayMetrics().density;
        this.whitePaint = createPaint(density, Color.WHITE);
        this.orangePaint = createPaint(density, resources.getColor(R.color.pg_orange));
        // For example, density 2.0 gives a 21 px radius, and createPaint gives a 24 px text size.
        this.markerRadius = 10.5f * density;
    }

    private Paint createPaint(float density, int color) {
        Paint paint = new Paint();
        paint.setTextAlign(Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTextSize(12f * density);
        paint.setColor(color);
        return paint;
    }

}
