/*
 * State-machine state that reports the ROAMING guide state. On entry it posts the shared
 * StartState event to the EventBus. While it is active, message code 3 goes to
 * GuideContext.handleCommand and every other message goes to the base State. get() and
 * getGuideType() both return ROAMING.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import com.dordalix.sdk.guide.events.StartState;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public class RoamingFallbackStrategy extends com.statemachine.android.internal.util.State implements Provider<GuideState> {

    private final GuideContext strategy;
    private final EventBus eventBus;

    public RoamingFallbackStrategy(final GuideContext strategy, final EventBus eventBus) {
        this.strategy = strategy;
        this.eventBus = eventBus;
    }

    // entering the state
    @Override
    public void enter() {
        super.enter();
        eventBus.post(StartState.INSTANCE);
    }


    @Override
    public boolean processMessage(final Message msg) {
        if (msg.what == 3) {
            return strategy.handleCommand(msg.what);
        }

        return super.processMessage(msg);
    }

    @Override
    public GuideState get() {
        return getGuideType();
    }

    public GuideState getGuideType() {
        return GuideState.ROAMING;
    }

}
