/*
 * Event-bus handler that identifies itself as the IN_TOUR guide state and keeps the guide context
 * for subclasses in the protected machine field.
 */
package com.dordalix.sdk.guide;

import javax.inject.Provider;

import com.dordalix.sdk.util.EventBusHandler;

public class TourActiveState extends EventBusHandler implements Provider<GuideState> {

    protected final GuideContext machine;

    public TourActiveState(GuideContext machine) {
        this.machine = machine;
    }

    @Override
    public GuideState get() {
        return getState();
    }

    public GuideState getState() {
        return GuideState.IN_TOUR;
    }
}
