/*
 * Gives a RecyclerView a foreground drawable through ForegroundHelper, which takes the drawable
 * from the layout attributes, fits it to each new size and paints it after the list has drawn
 * itself.
 */
package hu.belmevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerViewWithForeground extends RecyclerView {

  private ForegroundHelper foregroundHelper;

  public RecyclerViewWithForeground(Context context) {
    this(context, null);
  }

  public RecyclerViewWithForeground(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecyclerViewWithForeground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
    // Calling super.draw first puts the foreground over the list items.
    super.draw(canvas);
    foregroundHelper.drawForeground(canvas);
  }
}
