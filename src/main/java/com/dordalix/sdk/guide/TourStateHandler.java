/*
 * Handles the tour state. On entry it posts CompletedState, then makes the tour manager's resume
 * node the current tour, or sends command 6 when there is none. On exit it clears the synced media
 * queue, removes the sticky ValueHolder and posts TourKey.NONE as the sticky TourKey. Message 3 is
 * forwarded to the guide, message 16 ends the tour, and a TourHolder event switches the current
 * tour.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import com.dordalix.sdk.guide.events.CompletedState;
import com.dordalix.sdk.guide.events.TourHolder;
import com.dordalix.sdk.guide.events.TourKey;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.value.ValueHolder;
import com.dordalix.sdk.util.EventBusHandler;

import de.greenrobot.event.EventBus;

public class TourStateHandler extends EventBusHandler {
  private final GuideContext guide;
  private final EventBus eventBus;
  private final MediaQueueSync mediaQueue;

  public TourStateHandler(GuideContext guide, EventBus eventBus, MediaQueueSync mediaQueue) {
    this.guide = guide;
    this.eventBus = eventBus;
    this.mediaQueue = mediaQueue;
  }

  @Override
  public void enter() {
    super.enter();
    eventBus.post(CompletedState.INSTANCE);
    TourGraphNode tour = guide.getTourManager().getResumeNode();
    if (tour == null) {
      registerHandlers();
    }
    else {
      startTour(tour);
    }
  }

  @Override
  public void exit() {
    super.exit();
    mediaQueue.clearItems();
    eventBus.removeStickyEvent(ValueHolder.class);
    eventBus.postSticky(TourKey.NONE);
  }

  private void startTour(TourGraphNode tour) {
    guide.setCurrentTour(tour);
  }

  private void registerHandlers() {
    guide.handleCommand(6);
  }

  @Override
  public boolean processMessage(Message msg) {
    switch (msg.what) {
      case 3:
        return guide.handleCommand(msg.what);
      case 16:
        guide.endTour();
        return true;
      default:
        return super.processMessage(msg);
    }
  }

  public void onEvent(TourHolder e) {
    guide.setCurrentTour(e.getTour());
  }
}
