// Stands in for CircularReveal's SupportAnimator (io.codetail, not on Maven Central): a working
// wrapper over the platform's reveal Animator.
package io.codetail.animation;

import android.animation.Animator;

/**
 * Offers only setDuration and start, unlike the library.
 */
public class SupportAnimator {

    private final Animator animator;

    SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void start() {
        animator.start();
    }
}
