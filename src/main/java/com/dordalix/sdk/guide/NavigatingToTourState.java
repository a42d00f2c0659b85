/*
 * Guide state used while heading to a tour. On entry it posts EmptyTourStop. It maps message codes
 * 6 and 8 both to guide command 6 and returns the guide's answer; everything else goes to the base
 * State.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import javax.inject.Provider;

import com.dordalix.sdk.tour.value.EmptyTourStop;

import de.greenrobot.event.EventBus;

public class NavigatingToTourState extends com.statemachine.android.internal.util.State implements Provider<GuideState> {

    public static final String TAG = NavigatingToTourState.class.getCanonicalName();

    private EventBus eventBus;
    private GuideContext machine;

    public NavigatingToTourState(EventBus eventBus, GuideContext machine) {
        this.eventBus = eventBus;
        this.machine = machine;
    }

    @Override
    public void enter() {
        super.enter();
        eventBus.post(EmptyTourStop.INSTANCE);
    }

    @Override
    public GuideState get() {
        return getState();
    }

    public GuideState getState() {
        return GuideState.NAVIGATING_TO_TOUR;
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case 6:
            case 8:
                // Code 8 is forwarded as 6, so the guide receives the same command for both codes.
                return machine.handleCommand(6);
            default:
                return super.processMessage(msg);
        }
    }
}
