// Stands in for the hierarchical state machine's state interface (the IState of Android's internal
// StateMachine, which apps cannot use); written from the app's state classes.
package com.statemachine.android.internal.util;

import android.os.Message;

/**
 * A state of a {@link StateMachine}.
 */
public interface IState {

    /** Called when the state becomes active, parents before children. */
    void enter();

    /** Called when the state stops being active, children before parents. */
    void exit();

    /**
     * Handles a message while the state is active.
     *
     * @return true if handled; false passes the message on to the parent state
     */
    boolean processMessage(Message msg);

    /** Name of the state, for logs. */
    String getName();
}
