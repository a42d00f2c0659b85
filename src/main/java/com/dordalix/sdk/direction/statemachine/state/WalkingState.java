/*
 * Timed leaf state for walking mode: it keeps TimedState's entry logic and ticking unchanged and
 * supplies only its content, an enabled compass with the walking background and hint.
 */
package com.dordalix.sdk.direction.statemachine.state;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.guide.GuideContext;

public class WalkingState extends TimedState {

    public WalkingState(GuideContext guide, StateHost host) {
        super(guide, host);
    }

    @Override
    public void enter() {
        super.enter();
    }

    @Override
    public DirectionInfoView.Mode getMode() {
        return DirectionInfoView.Mode.walking;
    }

    @Override
    protected void showContent() {
        host.setCompassEnabled(true);
        host.setCompassHint(R.drawable.direction_walking,
            R.string.direction_walking_hint);
    }
}
