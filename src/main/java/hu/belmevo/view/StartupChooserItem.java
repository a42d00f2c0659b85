/*
 * A LinearLayout row that inflates its own child layout and exposes only its text view, through
 * setText.
 */
package hu.belmevo.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class StartupChooserItem extends LinearLayout {

  private TextView textView;

  public StartupChooserItem(Context context) {
    super(context, null);
    initView(context);
  }

  /**
   * The three-argument LinearLayout constructor is available from API 11, hence the annotation.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public StartupChooserItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public StartupChooserItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater layoutInflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with this as the root attaches the layout to the row and returns the row, so the
    // lookup searches the inflated children.
    View view = layoutInflater.inflate(R.layout.startup_chooser_item, this);
    textView = (TextView) view.findViewById(R.id.startup_item_textView);
  }

  public void setText(String text) {
    // Every constructor runs initView, so textView is set by the time this is called.
    textView.setText(text);
  }
}
