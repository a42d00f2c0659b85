/*
 * One-time hint banner. On creation it injects its dependencies, inflates the hint layout, fills
 * title and message from subclass resource ids, and offsets the arrow. It hides itself if the
 * subclass key is already stored in shared preferences. Tapping the acknowledge button stores the
 * key as true and dismisses. Releasing a touch anywhere else only dismisses, so the hint returns
 * the next time the view is built. Subclasses supply the texts, the arrow margin and the
 * preference key.
 */
package hu.belmevo.view.hint;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalix.sdk.di.SdkInjectors;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class HintView extends LinearLayout {

    private TextView titleView;
    private TextView messageView;
    private TextView ackButton;
    private ImageView arrowView;
    private DismissListener dismissListener;

    @Inject
    @Named("CONDENSED_BOLD")
    Typeface condensed;

    @Inject
    @Named("LIGHT_FONT")
    Typeface light;

    @Inject
    Resources r;

    @Inject
    SharedPreferences preferences;


    public HintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HintView(Context context) {
        super(context);
        init(context);
    }

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Injection must run before the lookups below, because they use condensed, r and preferences;
     * it is skipped in the layout editor.
     */
    public void init(Context context) {

        if (!isInEditMode()) {
            SdkInjectors.getInjector(context).inject(this);
        }
        LayoutInflater.from(context).inflate(R.layout.hint_view, this);

        titleView = (TextView) findViewById(R.id.hint_title);
        titleView.setTypeface(condensed);
        messageView = (TextView) findViewById(R.id.hint_text);

        arrowView = (ImageView) findViewById(R.id.hint_arrow);
        // Converts the subclass dp value to pixels for the current density; for example, 67 dp at
        // a density of 2.0 gives 134 px, used as the arrow's right margin.
        int arrowMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getArrowMarginInDp(), r.getDisplayMetrics());
        ((FrameLayout.LayoutParams) arrowView.getLayoutParams()).rightMargin = arrowMargin;

        ackButton = (TextView) findViewById(R.id.hint_ack_button);
        ackButton.setTypeface(condensed);
        bindTexts();
        updateVisibility();

        ackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                markConfirmed();
                dismiss();
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    dismiss();
                }
                // Returning true consumes every touch on the hint, so no touch reaches the views
                // beneath it.
                return true;
            }
        });

    }

    private void bindTexts() {
        titleView.setText(getTitleId());
        messageView.setText(getMsgTitleId());

    }

    protected void markConfirmed() {
        // commit writes synchronously, so any hint view built afterwards finds the key and stays
        // hidden.
        preferences.edit().putBoolean(getKey(), true).commit();
    }

    private void dismiss() {
        setVisibility(GONE);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void updateVisibility() {
        // Only the key's presence is checked, not its stored value.
        setVisibility(preferences.contains(getKey()) ? GONE : VISIBLE);
    }

    protected abstract int getMsgTitleId();

    protected abstract int getTitleId();

    protected abstract int getArrowMarginInDp();

    protected abstract String getKey();


    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

}
