package com.dordalix.sdk.direction.statemachine.state;

import android.os.Message;

import com.b.a.a.a.b_2;
import com.dordalix.sdk.direction.DirectionInfoView;

/**
 * Parent that shows the view on entry and forwards mode requests for all child states.
 */
public class VisibleState extends b_2 {
    StateHost host;

    public VisibleState(StateHost host) {
        this.host = host;
    }

    public void a() {
        super.a();

        // The show only runs if hidden, so re-entering keeps ready unchanged.
        if (!host.isVisible()) {
            host.show();
        }
    }

    public boolean a(final Message msg) {
        int what = msg.what;

        // 3: state change requested
        if (what != 3)
            return super.a(msg);

        host.transitionTo((DirectionInfoView.Mode) msg.obj);
        return true;
    }
}
