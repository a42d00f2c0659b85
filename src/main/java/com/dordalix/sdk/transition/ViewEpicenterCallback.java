/*
 * Epicenter callback that reports the on-screen bounds of a child found by id under the given
 * view, looking the child up again on each call.
 */
package com.dordalix.sdk.transition;

import android.graphics.Rect;
import android.view.View;

import com.transitionseverywhere.Transition;

public class ViewEpicenterCallback extends Transition.EpicenterCallback {

    private final View view;
    private final int viewId;

    public ViewEpicenterCallback(View view, int viewId) {
        this.view = view;
        this.viewId = viewId;
    }

    // epicenter bounds of the child view, empty if it is missing
    @Override
    public Rect onGetEpicenter(final Transition transition) {
        Rect outEpicenterBounds = new Rect();

        View v = view.findViewById(viewId);

        if (v != null) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            // Bounds use screen coordinates: a child at (40, 100) sized 80 by 30 gives left 40,
            // top 100, right 120 and bottom 130.
            outEpicenterBounds.left = location[0];
            outEpicenterBounds.top = location[1];

            outEpicenterBounds.right = outEpicenterBounds.left + v.getWidth();
            outEpicenterBounds.bottom = outEpicenterBounds.top + v.getHeight();
        }

        return outEpicenterBounds;
    }
}
