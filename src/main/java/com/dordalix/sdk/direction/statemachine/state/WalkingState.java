package com.dordalix.sdk.direction.statemachine.state;

import com.dordalix.sdk.AppResources;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.guide.GuideContext;

/**
 * Timed state for walking; shows the walking compass hint.
 */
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
        host.setCompassHint(AppResources.DrawableRes.direction_walking,
            AppResources.AppStrings.direction_walking_hint);
    }
}
