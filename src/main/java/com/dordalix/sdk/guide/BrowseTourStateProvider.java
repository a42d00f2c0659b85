/*
 * A state-machine state that posts the EmptyTourRoute singleton on the event bus when entered and
 * forwards message code 7 to the guide context's handleCommand, leaving every other code to the
 * base State. It also serves as a Provider whose get yields GuideState.BROWSE_TOUR.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import com.dordalix.sdk.tour.value.EmptyTourRoute;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public class BrowseTourStateProvider extends com.statemachine.android.internal.util.State implements Provider {
  private EventBus eventBus;
  private GuideContext guide;

  @Override
  public Object get() {
    // Delegates to createState, so get and createState return the same enum constant.
    return createState();
  }
  public BrowseTourStateProvider(EventBus eventBus, GuideContext guide) {
    this.eventBus = eventBus;
    this.guide = guide;
  }

  @Override
  public void enter() {
    super.enter();
    eventBus.post(EmptyTourRoute.INSTANCE);
  }

  @Override
  public boolean processMessage(Message message) {
    switch(message.what) {
      case 7:
        return guide.handleCommand(message.what);
      default: return super.processMessage(message);
    }
  }

  public GuideState createState() {
    return GuideState.BROWSE_TOUR;
  }
}
