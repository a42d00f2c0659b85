/*
 * Base for leaf states that report which view mode they stand for; transitionTo and getMode rely
 * on that report.
 */
package com.dordalix.sdk.direction.statemachine.state;

import com.statemachine.android.internal.util.State;
import com.dordalix.sdk.direction.DirectionInfoView;

public abstract class ModeState extends State {
    public abstract DirectionInfoView.Mode getMode();
}
