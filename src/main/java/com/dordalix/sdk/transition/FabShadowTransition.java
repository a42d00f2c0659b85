/*
 * Transition that animates the shadow color of a FloatingActionButton. The start and end captures
 * store the button's current shadow color under one property key and skip every other view.
 * createAnimator resets the button to the start color and returns a ValueAnimator that writes each
 * interpolated color back to it.
 */
package com.dordalix.sdk.transition;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionValues;
import com.github.clans.fab.FloatingActionButton;

public class FabShadowTransition extends Transition {

    /**
     * Declaring this key through getTransitionProperties lets the framework compare the start and
     * end values stored under it.
     */
    private static final String PROPNAME_SHADOW = "android:fab:shadow_color";
    private static final String[] PROPERTIES = new String[] {
            PROPNAME_SHADOW
    };

    // transition properties
    @Override
    public String[] getTransitionProperties() {
        return PROPERTIES;
    }

    // capture start values
    @Override
    public void captureStartValues(final TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(final TransitionValues values) {
        if (values.view instanceof FloatingActionButton) {
            final FloatingActionButton fab = (FloatingActionButton) values.view;
            values.values.put(PROPNAME_SHADOW, fab.getShadowColor());
        }
    }

    // capture end values
    @Override
    public void captureEndValues(final TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    // create the animator
    @Override
    public Animator createAnimator(final ViewGroup sceneRoot,
                      final TransitionValues startValues,
                      final TransitionValues endValues) {
        // Returns no animator when the view is missing from either scene, since there is no pair
        // of colors to blend.
        if (startValues == null || endValues == null) {
            return null;
        }

        // Both captures must hold the shadow key; for a view that is not a FloatingActionButton,
        // the cast or the unboxing in getShadowColor throws.
        final FloatingActionButton fab = (FloatingActionButton) endValues.view;
        final int startColor = getShadowColor(startValues);
        final int endColor = getShadowColor(endValues);

        // Applying the start color first keeps the first frame from showing the end color.
        fab.setShadowColor(startColor);

        ValueAnimator colorAnimator = ValueAnimator.ofInt(startColor, endColor);
        // ArgbEvaluator blends each channel on its own, so halfway from opaque black to
        // transparent black gives half alpha rather than a mix of the packed integers.
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int interpolatedColor = (Integer) animation.getAnimatedValue();
                fab.setShadowColor(interpolatedColor);
            }
        });

        return colorAnimator;
    }

    private int getShadowColor(final TransitionValues values) {
        return (Integer) values.values.get(PROPNAME_SHADOW);
    }
}
