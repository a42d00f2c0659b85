package com.dordalix.sdk.transition;

import com.e.e;
import com.e.j;
import com.e.l;
import com.e.m;

public class TransitionBuilder {

    public static e build(final l sceneRoot,
                                     final j.b_2 epicenterCallback,
                                     final int... targets) {

        final e transition = createTargetSet(targets);
        // Applies the scene root and the epicenter callback to the set that targets the given ids.
        transition.a(sceneRoot);
        transition.a(epicenterCallback);
        return transition;
    }

    public static e createTargetSet(final int... targets) {
        final e targetSet = new e();

        for (int resourceId : targets) {
            // Each given resource id is added as a target of the set.
            targetSet.c(resourceId);
        }

        return targetSet;
    }

    public static m sequence(final j ... transitions) {
        // sequential ordering
        return createSet(1, transitions);
    }

    public static m createSet(int ordering, j[] transitions) {
        m set = new m();
        set.a(ordering);

        for (j transition : transitions) {
            set.b(transition);
        }

        return set;
    }

    public static m together(final j ... transitions) {
        // parallel ordering
        return createSet(0, transitions);
    }
}
