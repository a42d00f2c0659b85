/*
 * Gives the pixel point in a view where a reveal starts. Each constant chooses its own x, and both
 * share the view's vertical middle as y.
 */
package com.dordalix.sdk.animation;

import android.view.View;

/**
 * Where in a view a circular reveal starts.
 */
public enum RevealMode {
    RevealFromCenter {
        @Override
        public int getCenterX(View view) {
            // For a view 201 pixels wide this gives 100, since integer division drops the odd
            // half.
            return view.getWidth() / 2;
        }
    },
    RevealFromCenterRight {
        @Override
        public int getCenterX(View view) {
            return view.getWidth();
        }
    };

    public abstract int getCenterX(View view);

    public int getCenterY(View view) {
        return view.getHeight() / 2;
    }
}
