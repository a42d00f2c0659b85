/*
 * Roaming guide state. Message 17 asks the guide to start a tour and is always reported as
 * handled; any other message is left to the base State. As a Provider it reports ROAMING.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import javax.inject.Provider;

public class RoamingState extends com.statemachine.android.internal.util.State implements Provider<GuideState> {

    private final GuideContext machine;

    public RoamingState(GuideContext machine) {
        this.machine = machine;
    }

    public GuideState getState() {
        return GuideState.ROAMING;
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case 17:
                machine.startTour();
                return true;
            default:
                return super.processMessage(msg);
        }
    }

    @Override
    public GuideState get() {
        return getState();
    }
}
