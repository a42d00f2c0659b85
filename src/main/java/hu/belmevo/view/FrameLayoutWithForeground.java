/*
 * Frame layout that delegates its foreground to a ForegroundHelper built from the view's
 * attributes. Size changes are forwarded to the helper, and drawing calls it after the normal
 * pass.
 */
package hu.belmevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A {@link FrameLayout} that draws a foreground Drawable.
 */
public class FrameLayoutWithForeground extends FrameLayout {

    /**
     * Created in the three-argument constructor, which the other two delegate to, so it is set for
     * every instance.
     */
    private ForegroundHelper foreground;

    public FrameLayoutWithForeground(Context context) {
        this(context, null);
    }

    public FrameLayoutWithForeground(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutWithForeground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        foreground = new ForegroundHelper(this, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        foreground.updateBounds(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Called after super.draw, so the foreground is painted over the background and all
        // children.
        foreground.drawForeground(canvas);
    }
}
