/*
 * Timed leaf state for navigating to a tour: it keeps TimedState's GPS handling and two-second
 * distance refresh and only supplies its content, an enabled compass with the start-tour
 * background and hint.
 */
package com.dordalix.sdk.direction.statemachine.state;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.guide.GuideContext;

public class NavigatingState extends TimedState {

    public NavigatingState(GuideContext guide, StateHost host) {
        super(guide, host);
    }

    @Override
    public DirectionInfoView.Mode getMode() {
        return DirectionInfoView.Mode.navigatingToTour;
    }

    @Override
    protected void showContent() {
        host.setCompassEnabled(true);
        host.setCompassHint(R.drawable.direction_starting,
            R.string.direction_start_tour_hint);
    }
}
