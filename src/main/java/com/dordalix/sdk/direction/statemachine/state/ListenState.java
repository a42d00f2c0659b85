/*
 * Leaf state for listen mode under the minimize state. It hides the distance text on entry and
 * switches between a listen hint and the GPS wait screen as the signal is found or lost or the
 * panel expands; unlike the timed states it schedules no distance ticks.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.os.Message;
import android.view.View;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.direction.DirectionInfoView;

public class ListenState extends ModeState {
    StateHost host;

    public ListenState(StateHost host) {
        this.host = host;
    }

    @Override
    public void enter() {
        super.enter();
        host.setDistanceTextVisibility(View.GONE);
        // The hint needs both a present signal and an expanded panel; when collapsed, showGpsWait
        // runs but only refreshes the minimize button.
        if (!host.isPressed() && !host.isCollapsed()) {
            showListenHint();
        } else {
            host.showGpsWait();
        }
    }

    @Override
    public boolean processMessage(final Message msg) {
        switch (msg.what) {
            case 11: // expanded
                if (host.isPressed()) {
                    host.showGpsWait();
                } else {
                    showListenHint();
                }
                break;
            case 1: // signal found
                showListenHint();
                break;
            case 2: // signal lost
                host.showGpsWait();
                break;
            default:
                return super.processMessage(msg);
        }
        return true;
    }

    /**
     * A collapsed panel keeps its look; the hint appears once message 11 reports expansion.
     */
    private void showListenHint() {
        if (!host.isCollapsed()) {
            host.setCompassEnabled(false);
            host.setCompassHint(R.drawable.direction_listen, R.string.direction_listen_hint);
        }
    }


    @Override
    public DirectionInfoView.Mode getMode() {
        return DirectionInfoView.Mode.listen;
    }
}
