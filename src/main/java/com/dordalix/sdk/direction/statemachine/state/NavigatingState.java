package com.dordalix.sdk.direction.statemachine.state;

import com.dordalix.sdk.AppResources;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.guide.GuideContext;

/**
 * Timed state for navigating to a tour; shows the starting compass hint.
 */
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
        host.setCompassHint(AppResources.DrawableRes.direction_starting,
            AppResources.AppStrings.direction_start_tour_hint);
    }
}
