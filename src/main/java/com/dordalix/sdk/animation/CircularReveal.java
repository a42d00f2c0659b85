/*
 * Wraps the platform circular reveal so it is used in two calls: canReveal first, then
 * createAnimator. The second call relies on the first, because the platform call needs Lollipop or
 * later and a view attached to a window.
 */
package com.dordalix.sdk.animation;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveal animations, available from Lollipop on for views attached to a window.
 */
public final class CircularReveal {

    private CircularReveal() {
    }

    /**
     * Returns false on older platforms, for a null view and for a detached view. The && chain
     * stops before isAttachedToWindow, so a null view is never dereferenced.
     */
    public static boolean canReveal(View view) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null
                && view.isAttachedToWindow();
    }

    /**
     * Call only when {@link #canReveal(View)} holds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Animator createAnimator(View view, float startRadius, float endRadius,
                                          int centerX, int centerY) {
        // The argument order differs from the platform call, which takes the center before the
        // radii.
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
