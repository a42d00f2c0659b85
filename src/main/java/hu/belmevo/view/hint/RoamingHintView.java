/*
 * Roaming hint: its arrow sits 67 dp from the right, its title shows roaming_teaser, its message
 * shows roaming_title, and acknowledgement is stored under the RoamingHintConfirmed preference
 * key.
 */
package hu.belmevo.view.hint;

import android.content.Context;
import android.util.AttributeSet;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class RoamingHintView extends HintView {


    public RoamingHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoamingHintView(Context context) {
        super(context);
    }

    public RoamingHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getArrowMarginInDp() {
        return 67;
    }

    @Override
    protected String getKey() {
        // Changing this key makes the hint reappear for users who already acknowledged it.
        return "RoamingHintConfirmed";
    }

    @Override
    protected int getMsgTitleId() {
        return R.string.roaming_title;
    }

    @Override
    protected int getTitleId() {
        return R.string.roaming_teaser;
    }
}
