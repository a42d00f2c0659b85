/*
 * Transition that animates a view's translationX and translationY. Both captures record the two
 * offsets as Float under fixed keys. createAnimator snaps the view to the start offsets, animates
 * it to the end offsets, and puts it back at the start if the animation is cancelled.
 */
package com.dordalix.sdk.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionValues;

public class TranslationTransition extends Transition {
    private static final String PROPNAME_TRANSLATION_X = "android:translationX";
    private static final String PROPNAME_TRANSLATION_Y = "android:translationY";
    /**
     * The framework compares the captured values under these names to see whether the offsets
     * changed.
     */
    private static final String[] PROPERTIES = new String[] {
            PROPNAME_TRANSLATION_X,
            PROPNAME_TRANSLATION_Y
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
        values.values.put(PROPNAME_TRANSLATION_X, values.view.getTranslationX());
        values.values.put(PROPNAME_TRANSLATION_Y, values.view.getTranslationY());
    }

    private float getTranslationX(final TransitionValues transitionValues) {
        // The cast relies on captureValues boxing floats under this key; a missing key would fail
        // the unboxing with NullPointerException.
        return (Float) transitionValues.values.get(PROPNAME_TRANSLATION_X);
    }

    private float getTranslationY(final TransitionValues transitionValues) {
        return (Float) transitionValues.values.get(PROPNAME_TRANSLATION_Y);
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
        // A view present in only one scene gets no animator.
        if (startValues == null || endValues == null) {
            return null;
        }

        final View view = endValues.view;
        final float startX = getTranslationX(startValues);
        final float startY = getTranslationY(startValues);
        final float endX = getTranslationX(endValues);
        final float endY = getTranslationY(endValues);

        // After the end capture the view already sits at its end offsets, so it is moved back
        // before animating: with start 0,0 and end 100,-40, the view begins at 0,0.
        view.setTranslationX(startX);
        view.setTranslationY(startY);

        ObjectAnimator translationAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationX", endX),
                PropertyValuesHolder.ofFloat("translationY", endY)
        );

        // onAnimationEnd also fires after a cancel, so the flag tells the two cases apart, and
        // only a cancelled run restores the start offsets.
        translationAnimator.addListener(new AnimatorListenerAdapter() {
            boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    view.setTranslationX(startX);
                    view.setTranslationY(startY);
                }
            }
        });

        return translationAnimator;
    }
}
