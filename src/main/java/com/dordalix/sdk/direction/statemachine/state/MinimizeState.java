/*
 * Parent of the walking, navigating and listen states that owns the panel's expanded or collapsed
 * mode. Each entry reapplies the remembered mode without notifying, so returning to a child
 * restores the last layout; swipes and status changes toggle it with notification, which posts on
 * the event bus and persists the choice.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.os.Message;

import com.statemachine.android.internal.util.State;
import com.dordalix.sdk.direction.statemachine.DirectionEvent;
import com.dordalix.sdk.direction.statemachine.StatusEvent;
import com.dordalix.sdk.direction.SwipeDetector;

public class MinimizeState extends State {  
    private StateHost host;
    
    /**
     * Seeded by the constructor from the persisted flag and updated after each host call; it is
     * tracked apart from the host's collapsed flag, which WatchingState can change without going
     * through here.
     */
    private boolean expanded = true;
    
    public MinimizeState(StateHost host, boolean expanded) {
        super();
        this.host = host;
        this.expanded  = expanded;
    }
    
    public void enter() {
        super.enter();
        restoreState();
    }    
    
    private void restoreState() {
        if (expanded) {
            expand(false);
        } else {
            collapse(false);
        }
    }

    public boolean processMessage(final Message msg) {   
        switch (msg.what) {
        case 9: // swipe
            DirectionEvent event = (DirectionEvent) msg.obj;
            SwipeDetector swipeDetector = event.getDirection();

            // Only a turning swipe counts: right-to-left expands, left-to-right collapses, and any
            // other direction is ignored but still reported as handled.
            if (event.isTurning()) {
                SwipeDetector.SwipeDirection lastDirection = swipeDetector.getSwipeDirection();

                if (lastDirection == SwipeDetector.SwipeDirection.RL) {
                    expand(true);
                } else if (lastDirection == SwipeDetector.SwipeDirection.LR) {
                    collapse(true);
                }
            }

            break;
        case 8: // status changed
            StatusEvent statusEvent = (StatusEvent) msg.obj;
            // Toggles when the event reports active but not enabled, e.g. expanded becomes
            // collapsed; other combinations are consumed with no effect.
            if (!statusEvent.isEnabled() && statusEvent.isActive())
                if (expanded) {
                    collapse(true);
                } else {
                    expand(true);
                }
            break;
        default:
            return super.processMessage(msg);
        }
        return true;
    }
    
    private void expand(boolean notify){
        host.expand(notify);
        expanded = true;    
    }
    
    private void collapse(boolean notify){
        host.collapse(notify);
        expanded = false;
                   
    }
}
