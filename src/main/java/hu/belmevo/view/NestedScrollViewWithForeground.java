/*
 * Gives a nested scroll view a foreground drawable through ForegroundHelper, which reads the
 * drawable from the layout attributes when the view is built, resizes it to the view on each size
 * change and paints it once the view has drawn itself.
 */
package hu.belmevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class NestedScrollViewWithForeground extends NestedScrollView {

  private ForegroundHelper foregroundHelper;

  public NestedScrollViewWithForeground(Context context) {
    this(context, null);
  }

  public NestedScrollViewWithForeground(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NestedScrollViewWithForeground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs);
    foregroundHelper = new ForegroundHelper(this, attrs);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    foregroundHelper.updateBounds(w, h, oldw, oldh);
  }

  @Override
  public void draw(Canvas canvas) {
    // Drawing the foreground after super.draw puts it over the scrolled content.
    super.draw(canvas);
    foregroundHelper.drawForeground(canvas);
  }
}
