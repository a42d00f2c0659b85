/*
 * Linear layout that hands its foreground to a ForegroundHelper built from the view's attributes.
 * It forwards each size change to the helper and lets it draw after the regular draw pass.
 */
package hu.belmevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A {@link android.widget.LinearLayout} that draws a foreground Drawable.
 */
public class LinearLayoutWithForeground extends LinearLayout {

    /**
     * Set in the three-argument constructor, which both shorter constructors reach, so it is
     * non-null for every instance.
     */
    private ForegroundHelper foreground;

    public LinearLayoutWithForeground(Context context) {
        this(context, null);
    }

    public LinearLayoutWithForeground(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutWithForeground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Runs after super.draw, so the foreground lands on top of the children.
        foreground.drawForeground(canvas);
    }
}
