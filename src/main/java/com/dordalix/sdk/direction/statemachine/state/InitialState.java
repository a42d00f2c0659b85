/*
 * State reached when the hidden mode is requested: it disables the compass and plays the animated
 * hide only if the view is currently visible. Like HiddenState it reports Mode.hidden and forwards
 * mode requests (3) to transitionTo, so the machine can leave it for any mapped mode.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.os.Message;

import com.dordalix.sdk.direction.DirectionInfoView;

public class InitialState extends ModeState {
    StateHost host;

    public InitialState(StateHost host) {
        this.host = host;
    }

    public void enter() {
        super.enter();
        host.setCompassEnabled(false);

        if (host.isVisible()) {
            host.hide(true);
        }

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
