/*
 * Visibility transition that shows or hides a view with a circular reveal. Appear and disappear
 * share one animator builder. The radius grows from startRadius to maxRadius, or to the larger
 * side of the initial view when maxRadius is not positive, and disappear swaps the two so the
 * circle shrinks. The center comes from the RevealMode plus pixel offsets, and the setters return
 * this so calls can be chained.
 */
package com.dordalix.sdk.transition;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.transitionseverywhere.TransitionValues;
import com.transitionseverywhere.Visibility;
import com.dordalix.sdk.animation.CircularReveal;
import com.dordalix.sdk.animation.RevealMode;

public class CircularRevealTransition extends Visibility {

    private static final boolean IS_LEGACY = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    private RevealMode mode = RevealMode.RevealFromCenter;

    // X offset in pixels
    private int xOffset;

    // Y offset in pixels
    private int yOffset;

    // initial reveal radius in pixels
    private int startRadius;

    // max reveal radius in pixels
    private int maxRadius;


    /**
     * Setters must run before the transition starts, because the values are read only when an
     * animator is created.
     */
    public CircularRevealTransition setMode(final RevealMode mode) {
        this.mode = mode;
        return this;
    }

    public CircularRevealTransition setOffsetX(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public CircularRevealTransition setOffsetY(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public CircularRevealTransition setStartRadius(int startRadius) {
        this.startRadius = startRadius;
        return this;
    }

    // appear animator
    @Override
    public Animator onAppear(final ViewGroup sceneRoot,
                      final View view,
                      final TransitionValues startValues,
                      final TransitionValues endValues) {
        return createRevealAnimator(startValues.view, endValues.view, false);
    }

    // disappear animator
    @Override
    public Animator onDisappear(final ViewGroup sceneRoot,
                      final View view,
                      final TransitionValues startValues,
                      final TransitionValues endValues) {
        return createRevealAnimator(startValues.view, view, true);
    }

    private Animator createRevealAnimator(final View initialView,
                                   final View view,
                                   boolean reverse) {
        Animator animator = null;

        // If the view cannot be revealed, this returns null, so no animation runs for the view.
        if (CircularReveal.canReveal(view)) {
            float startRadius = this.startRadius;
            // Example: startRadius 0 on a 200 by 120 view animates from 0 to 200 on appear and
            // from 200 to 0 on disappear.
            float finalRadius = this.maxRadius > 0 ? this.maxRadius : Math.max(initialView.getWidth(), initialView.getHeight());

            if (reverse) {
                float tmp = finalRadius;
                finalRadius = startRadius;
                startRadius = tmp;
            }

            animator = CircularReveal.createAnimator(view,
                    startRadius, finalRadius,
                    mode.getCenterX(initialView) + xOffset,
                    mode.getCenterY(initialView) + yOffset);

            {
                final long duration = getDuration();
                // A negative duration means none was set, so 300 ms is used; any other duration is
                // cast to int.
                final int durationMs = (int) (duration < 0 ? 300 : duration);

                animator.setDuration(durationMs);
            }

            view.setVisibility(reverse ? View.VISIBLE : View.INVISIBLE);
        }

        return animator;
    }
}
