/*
 * Payload of the swipe message (9): MinimizeState reads the last swipe direction from the
 * SwipeDetector, and acts on it only when the turning flag is true.
 */
package com.dordalix.sdk.direction.statemachine;

import com.dordalix.sdk.direction.SwipeDetector;

public class DirectionEvent {
    private SwipeDetector direction;
    private boolean turning;

    public DirectionEvent(SwipeDetector direction, boolean turning) {
        this.direction = direction;
        this.turning = turning;
    }

    public SwipeDetector getDirection() {
        return direction;
    }

    public boolean isTurning() {
        return turning;
    }
}
