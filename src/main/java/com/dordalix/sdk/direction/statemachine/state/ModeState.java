package com.dordalix.sdk.direction.statemachine.state;

import com.b.a.a.a.b_2;
import com.dordalix.sdk.direction.DirectionInfoView;

/**
 * States with a mode; transitionTo and getMode cast the current state to this type.
 */
public abstract class ModeState extends b_2 {
    public abstract DirectionInfoView.Mode getMode();
}
