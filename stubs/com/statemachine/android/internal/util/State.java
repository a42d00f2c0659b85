// Stands in for the base state of Android's internal hierarchical StateMachine (hidden from apps);
// written from the app's state classes.
package com.statemachine.android.internal.util;

import android.os.Message;

/**
 * Base state: does nothing on enter and exit and handles no message.
 */
public class State implements IState {

    protected State() {
    }

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean processMessage(Message msg) {
        return false;
    }

    /**
     * The simple name of the class, without the enclosing class.
     */
    @Override
    public String getName() {
        String name = getClass().getName();
        // Also cuts off the package; Android's State cuts only after the last '$'.
        return name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1);
    }
}
