/*
 * Guide state for a soft break during a tour. It reuses the location handler with an off-tour POI
 * strategy, posts EmptyTourMarker after entering, and clears the guide's current tour when an
 * EmptyState event arrives. As a Provider it reports IN_SOFT_BREAK.
 */
package com.dordalix.sdk.guide;

import javax.inject.Provider;

import com.dordalix.sdk.guide.events.EmptyState;
import com.dordalix.sdk.tour.value.EmptyTourMarker;

import de.greenrobot.event.EventBus;

public class SoftBreakState extends TriggerableLocationHandler implements Provider<GuideState> {

    private final EventBus eventBus;

    public SoftBreakState(GuideContext guide, OffTourPoiTriggerStrategy offTourPoiStrategy, EventBus eventBus) {
        super(guide, offTourPoiStrategy);
        this.eventBus = eventBus;
    }

    @Override
    public void enter() {
        super.enter();
        eventBus.post(EmptyTourMarker.INSTANCE);
    }

    public void onEvent(EmptyState event) {
        // Clearing goes through the guide, since this state keeps no tour of its own.
        guide.clearTour();
    }

    @Override
    public GuideState get() {
        return getState();
    }

    public GuideState getState() {
        return GuideState.IN_SOFT_BREAK;
    }
}
