package hu.belmevo.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holds one foreground drawable for a view: sizes it with the view and draws it on request.
 */
public class ForegroundHelper {

  private final View view;
  /**
   * The view's own willNotDraw value at construction, restored when the foreground is cleared.
   */
  private final boolean viewWillNotDraw;
  private Drawable foreground;

  public ForegroundHelper(View view, AttributeSet attrs) {
    this.view = view;
    viewWillNotDraw = view.willNotDraw();
    TypedArray a = view.getContext().obtainStyledAttributes(
        attrs, hu.belmevo.bundle.DaytonaBeach_lite.R.styleable.ForegroundDrawable, 0, 0);
    try {
      // Index 0 is the first attribute of the ForegroundDrawable styleable; a missing attribute
      // gives null and no foreground.
      setForeground(a.getDrawable(0));
    } finally {
      a.recycle();
    }
  }

  /**
   * Supply a Drawable that is to be rendered on top of all of the child
   * views in the group.
   *
   * @param drawable The Drawable to be drawn on top of the children.
   */
  public void setForeground(Drawable drawable) {
    if (foreground != drawable) {
      if (foreground != null) {
        // Detach the old drawable so its invalidations stop reaching this view.
        foreground.setCallback(null);
      }

      foreground = drawable;

      boolean willDraw = foreground != null;
      if (willDraw) {
        foreground.setCallback(view);
      }
      // Drawing must stay enabled while a foreground exists; with none, the view's original flag
      // returns.
      view.setWillNotDraw(!willDraw && viewWillNotDraw);
    }
  }

  public void updateBounds(int w, int h, int oldw, int oldh) {
    if (foreground != null) {
      // Bounds are set only here, so a foreground set after the last size change keeps its old
      // bounds until the next one.
      foreground.setBounds(0, 0, w, h);
    }
  }

  public void drawForeground(Canvas canvas) {
    if (foreground != null) {
      foreground.draw(canvas);
    }
  }
}
