/*
 * Top-level state the machine starts in: entering hides the view instantly without animation, and
 * the only message it handles is a mode request (3), which it forwards to transitionTo.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.os.Message;

import com.dordalix.sdk.direction.DirectionInfoView;

public class HiddenState extends ModeState {
    private final StateHost host;

    public HiddenState(StateHost host) {
        this.host = host;
    }

    public void enter() {
        super.enter();
        host.hide(false);
    }

    public boolean processMessage(final Message msg) {
        int what = msg.what;

        // 3: state change requested
        if (what != 3)
            return super.processMessage(msg);

        host.transitionTo((DirectionInfoView.Mode) msg.obj);
        return true;
    }

    @Override
    public DirectionInfoView.Mode getMode() {
        return DirectionInfoView.Mode.hidden;
    }
}
