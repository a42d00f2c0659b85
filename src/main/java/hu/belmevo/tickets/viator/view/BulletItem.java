/*
 * Horizontal row inflated from a bullet layout whose inner TextView carries the text. The text can
 * come from an XML text attribute, read through the framework's internal TextView styleable, which
 * is found by reflection once when the class loads. It can also be set in code through setText.
 */
package hu.belmevo.tickets.viator.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class BulletItem extends LinearLayout {

    private TextView textView;

    private final static int[] styleableAttrs;
    private final static int textAttrIndex;

    // Reads the framework's TextView styleable so the text attribute can be taken from XML
    static {
        int[] attrs = null;
        int textIndex = 0;
        // If the internal class or either field can't be read, styleableAttrs stays null, init
        // skips the XML text, and textAttrIndex is never used.
        try {
            Class<?> clasz = Class.forName("com.android.internal.R$styleable");
            // The field is static, so the object argument to get is ignored.
            attrs = (int[]) clasz.getField("TextView").get(clasz);

            textIndex = clasz.getField("TextView_text").getInt(clasz);
        } catch (Exception e) {
            attrs = null;
        }
        styleableAttrs = attrs;
        textAttrIndex = textIndex;
    }

    public BulletItem(Context context) {
        this(context, null);
    }

    public BulletItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BulletItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle, 0);
    }

    @TargetApi(21)
    public BulletItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bulleted_text_view, this);
        setOrientation(HORIZONTAL);

        textView = (TextView) findViewById(R.id.textview);

        // Without the styleable, the row shows only what a later setText call supplies.
        if (styleableAttrs == null) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, styleableAttrs, defStyle,
                defStyleRes);
        // Recycling in finally returns the TypedArray even when setText throws.
        try {
            textView.setText(a.getText(textAttrIndex));
        } finally {
            a.recycle();
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
