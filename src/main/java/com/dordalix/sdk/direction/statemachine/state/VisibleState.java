/*
 * Container state above watching and the minimize group: entering shows the view if it isn't
 * already visible, and mode requests (3) bubbling up from its children are forwarded to
 * transitionTo.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.os.Message;

import com.statemachine.android.internal.util.State;
import com.dordalix.sdk.direction.DirectionInfoView;

public class VisibleState extends State {
    StateHost host;

    public VisibleState(StateHost host) {
        this.host = host;
    }

    public void enter() {
        super.enter();

        if (!host.isVisible()) {
            host.show();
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
}
