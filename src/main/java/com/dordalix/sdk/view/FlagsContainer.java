/*
 * Horizontal row of language code labels, rebuilt from scratch each time the list is set.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

/**
 * Row of the languages content is available in, one label per language code.
 */
public class FlagsContainer extends LinearLayout {

    public FlagsContainer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FlagsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the labels; null or no languages leave the row empty.
     */
    public void setAvailableLangs(List<String> languages) {
        // Clearing first keeps repeated calls from stacking up labels.
        removeAllViews();
        if (languages == null) {
            return;
        }
        // This is 4 dp in pixels; e.g. a density of 2.0 gives 8 px on each side.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (String language : languages) {
            TextView label = new TextView(getContext());
            // Locale.US keeps upper-casing the same on every device; with a Turkish default
            // locale, "it" would become "İT".
            label.setText(language.toUpperCase(Locale.US));
            label.setPadding(padding, 0, padding, 0);
            addView(label);
        }
    }
}
