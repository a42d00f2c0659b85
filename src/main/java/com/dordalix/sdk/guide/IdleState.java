/*
 * Idle guide state. It handles only command codes 2 and 8, handing them unchanged to the guide
 * context and reporting the context's answer, and defers every other message to the base State. As
 * a Provider it reports IDLE.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import javax.inject.Provider;

public class IdleState extends com.statemachine.android.internal.util.State implements Provider<GuideState> {

    private final GuideContext context;

    public IdleState(GuideContext context) {
        this.context = context;
    }

    @Override
    public boolean processMessage(Message msg) {
        // Unlike NavigatingToTourState, which maps its codes to 6, both codes pass through with
        // their own value.
        switch (msg.what) {
            case 2:
            case 8:
                return context.handleCommand(msg.what);
            default:
                return super.processMessage(msg);
        }
    }

    @Override
    public GuideState get() {
        return getState();
    }

    public GuideState getState() {
        return GuideState.IDLE;
    }
}
