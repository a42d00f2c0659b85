/*
 * Placeholder view that only inflates the no_review_item layout into itself from each of its three
 * constructors.
 */
package com.dordalix.sdk.rating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class NoReviewItem extends FrameLayout {
    public NoReviewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public NoReviewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NoReviewItem(Context context) {
        super(context, null);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.no_review_item, this);
    }

}
