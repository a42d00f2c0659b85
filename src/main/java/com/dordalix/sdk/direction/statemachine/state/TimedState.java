/*
 * Base for leaf states that show a compass and a distance refreshed every two seconds. The refresh
 * is a self-rescheduling message 0 on the machine's handler: updateDistanceText sets the text and
 * posts the next tick, signal loss, collapse or exit remove pending ticks, and entry, signal found
 * or expansion re-render the content and restart ticking. While the signal is lost the GPS wait
 * screen replaces the content.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.guide.RadiusProvider;

public abstract class TimedState extends ModeState {

    protected final StateHost host;
    protected final GuideContext guide;

    private final Handler handler;

    public TimedState(GuideContext guide, StateHost host) {
        this.guide = guide;
        this.host = host;
        // Taken in the constructor, so the host's handler must already exist when states are
        // built.
        this.handler = host.getHandler();
    }

    public void enter() {
        super.enter();

        if (!host.isPressed()) {
            if (!host.isCollapsed()) {
                enterState();
                cancelAndUpdate();
            }
        } else {
            host.showGpsWait();
        }
    }

    public boolean processMessage(final Message msg) {
        int what = msg.what;

        switch (what) {
            case 0: // periodic distance update
                updateDistanceText();
                break;
            case 2: // signal lost
                cancelTick();
                host.showGpsWait();
                break;
            case 1: // signal found
                enterState();
                cancelAndUpdate();
                break;
            case 11: // expanded
                if (host.isPressed()) {
                    host.showGpsWait();
                } else {
                    enterState();
                    cancelAndUpdate();
                }
                break;
            case 4: // minimize requested
                // True with the panel expanded restarts ticking at once; false stops it; true
                // while collapsed does nothing.
                boolean minimize = (Boolean) msg.obj;
                if (minimize) {
                    if (!host.isCollapsed()) {
                        cancelAndUpdate();
                    }
                } else {
                    cancelTick();
                }
                break;
            case 12: // collapsed
                cancelTick();
                break;
            default:
                return super.processMessage(msg);
        }
        return true;
    }

    private void cancelTick() {
        handler.removeMessages(0);
    }

    /**
     * Removing pending ticks first keeps a single tick chain alive; otherwise each restart would
     * add one and the text would refresh more often than every two seconds.
     */
    private void cancelAndUpdate() {
        handler.removeMessages(0);
        updateDistanceText();
    }

    private void enterState() {
        if (!host.isCollapsed()) {
            showContent();
            host.setDistanceTextVisibility(View.VISIBLE);
        }
    }

    protected abstract void showContent();

    protected void updateDistanceText() {
        RadiusProvider state = guide.getState();
        // Without a radius state the text stays as it was, but ticking continues so it appears
        // once a state exists.
        if (state != null) {
            int radius = state.getRadius();
            String distanceText = guide.getCodeName(radius);

            host.setDistanceText(distanceText);
        }

        scheduleTick();
    }

    protected void scheduleTick() {
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void exit() {
        cancelTick();
        super.exit();
    }
}
