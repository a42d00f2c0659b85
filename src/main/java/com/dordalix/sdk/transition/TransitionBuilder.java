/*
 * Static helpers for building transitions: a Fade limited to view ids, with a propagation and an
 * epicenter, and TransitionSets that run the given transitions one after another or together.
 */
package com.dordalix.sdk.transition;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.SidePropagation;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionSet;

public class TransitionBuilder {

    public static Fade build(final SidePropagation sceneRoot,
                                     final Transition.EpicenterCallback epicenterCallback,
                                     final int... targets) {

        final Fade transition = createTargetSet(targets);
        transition.setPropagation(sceneRoot);
        transition.setEpicenterCallback(epicenterCallback);
        return transition;
    }

    /**
     * With no ids, the Fade has no targets and so applies to every view in the scene.
     */
    public static Fade createTargetSet(final int... targets) {
        final Fade targetSet = new Fade();

        for (int resourceId : targets) {
            targetSet.addTarget(resourceId);
        }

        return targetSet;
    }

    public static TransitionSet sequence(final Transition ... transitions) {
        // sequential ordering
        return createSet(1, transitions);
    }

    public static TransitionSet createSet(int ordering, Transition[] transitions) {
        TransitionSet set = new TransitionSet();
        // The ordering goes straight to TransitionSet, where 0 runs the children together and 1
        // runs them in sequence; transitions are added in array order.
        set.setOrdering(ordering);

        for (Transition transition : transitions) {
            set.addTransition(transition);
        }

        return set;
    }

    public static TransitionSet together(final Transition ... transitions) {
        // parallel ordering
        return createSet(0, transitions);
    }
}
