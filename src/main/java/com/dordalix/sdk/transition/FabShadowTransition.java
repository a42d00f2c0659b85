package com.dordalix.sdk.transition;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.e.j;
import com.e.o;
import com.github.clans.fab.FloatingActionButton;

public class FabShadowTransition extends j {

    private static final String PROPNAME_SHADOW = "android:fab:shadow_color";
    private static final String[] PROPERTIES = new String[] {
            PROPNAME_SHADOW
    };

    // transition properties
    @Override
    public String[] a() {
        return PROPERTIES;
    }

    // capture start values
    @Override
    public void a(final o transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(final o values) {
        // Views other than FloatingActionButton have no shadow value, and the getter below would
        // fail unboxing on them.
        if (values.a instanceof FloatingActionButton) {
            final FloatingActionButton fab = (FloatingActionButton) values.a;
            values.b.put(PROPNAME_SHADOW, fab.getShadowColor());
        }
    }

    // capture end values
    @Override
    public void b(final o transitionValues) {
        captureValues(transitionValues);
    }

    // create the animator
    @Override
    public Animator a(final ViewGroup sceneRoot,
                      final o startValues,
                      final o endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }

        final FloatingActionButton fab = (FloatingActionButton) endValues.a;
        final int startColor = getShadowColor(startValues);
        final int endColor = getShadowColor(endValues);

        fab.setShadowColor(startColor);

        ValueAnimator colorAnimator = ValueAnimator.ofInt(startColor, endColor);
        // ArgbEvaluator blends each colour channel separately; plain int interpolation would give
        // wrong colours.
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

    private int getShadowColor(final o values) {
        return (Integer) values.b.get(PROPNAME_SHADOW);
    }
}
