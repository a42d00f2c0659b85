/*
 * Frame layout whose background is a PhoneBackgroundDrawable: a rounded-rectangle outline sized to
 * the view's bounds, with stroke width and corner radius taken from dimension resources. The
 * layout installs it with the default colors; the nested drawable can also be built with explicit
 * colors.
 */
package hu.belmevo.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class FrameLayoutWithPhoneInTheBackground extends FrameLayout {

    public FrameLayoutWithPhoneInTheBackground(Context context) {
        this(context, null);
    }

    public FrameLayoutWithPhoneInTheBackground(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutWithPhoneInTheBackground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // The one- and two-argument constructors both end here, so every instance gets this
        // background.
        setBackgroundDrawable(new PhoneBackgroundDrawable(context.getResources()));
    }

    /**
     * Draws a rounded rectangle outline.
     *
     */
    public static class PhoneBackgroundDrawable extends Drawable {

        private final float density;
        private final int strokeWidth;
        private final float cornerRadius;
        private final Paint paint = new Paint();

        private final int strokeColor;
        private final int drawColor;

        public PhoneBackgroundDrawable(Resources resources, int strokeColor, int drawColor) {
            this.strokeColor = strokeColor;
            this.drawColor = drawColor;
            density = resources.getDisplayMetrics().density;
            // getDimensionPixelSize rounds the stroke to whole pixels, while getDimension keeps
            // the corner radius fractional; both are already scaled for the display.
            strokeWidth = resources.getDimensionPixelSize(R.dimen.phone_bg_stroke_width);
            cornerRadius = resources.getDimension(R.dimen.phone_bg_stroke_corner_radius);

            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        public PhoneBackgroundDrawable(Resources resources) {
            this(resources, Color.parseColor("#2196f3"), Color.WHITE);
        }

        @Override
        public void draw(Canvas canvas) {
            // Bounds are read on each draw, so the outline follows whatever size the drawable is
            // given.
            RectF area = new RectF(getBounds());
            paint.setColor(drawColor);
            // Stroke style draws only the outline. The stroke is centred on the rectangle's edge,
            // so half its width falls outside the bounds.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(area, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and color filter change the shared paint and take effect on the next draw.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }

}
