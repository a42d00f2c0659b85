/*
 * Callbacks the states use to reach the state machine and its view;
 * DirectionInfoViewStateMachineImpl implements them and passes itself to each state's constructor.
 * Package-private, so only classes in this package can use it.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.os.Handler;

import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.model.GeoPoint;

interface StateHost {

    void setCompassHint(final int backgroundRes, final int hintTextRes);

    void transitionTo(DirectionInfoView.Mode mode);

    void setCompassEnabled(final Boolean enable);

    void setDistanceText(String distanceText);

    void hide(boolean animate);

    void setDistanceTextVisibility(int i);

    boolean isCollapsed();

    void expand(boolean notify);

    void show();

    boolean isVisible();

    void collapse(boolean notify);

    // the state machine's handler, implemented by the state machine base class
    Handler getHandler();

    GeoPoint getLocation();

    void showGpsWait();

    boolean isPressed();
}
