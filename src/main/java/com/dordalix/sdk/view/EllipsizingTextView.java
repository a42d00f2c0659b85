/*
 * TextView preset to ellipsize at the end.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that ends text which does not fit its lines with an ellipsis.
 */
public class EllipsizingTextView extends TextView {

    public EllipsizingTextView(Context context) {
        super(context);
        init();
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this, so views built in code and views inflated from XML, with
     * or without a style, get END truncation; because it runs after super, it overrides any
     * ellipsize set in XML.
     */
    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
