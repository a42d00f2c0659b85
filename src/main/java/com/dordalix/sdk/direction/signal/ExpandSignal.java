/*
 * Two shared instances, EXPANDED and COLLAPSED, which the direction state machine posts on the
 * event bus when the panel expands or collapses through a notifying call.
 */
package com.dordalix.sdk.direction.signal;

public class ExpandSignal {
    public static final ExpandSignal EXPANDED = new ExpandSignal(true);
    public static final ExpandSignal COLLAPSED = new ExpandSignal(false);

    private boolean expanded;

    private ExpandSignal(final boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
