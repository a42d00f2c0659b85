/*
 * While the tour is active, an EmptyTourSession event makes this handler inspect the command
 * sequence's current item. A pausing BreakCommand sends command 10 to the machine, and any other
 * BreakCommand clears the tour. Other item types and a null item are ignored.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.tour.model.BreakCommand;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.value.EmptyTourSession;

public class TourCommandHandler extends TourActiveState {
  private final TourCommandSequenceController commandSequence;

  public TourCommandHandler(GuideContext guide, TourCommandSequenceController commandSequence) {
    super(guide);
    this.commandSequence = commandSequence;
  }

  public void onEvent(EmptyTourSession tourSession) {
    TourItem current = commandSequence.getCurrentItem();
    if (current instanceof BreakCommand) {
      handleCommandItem((BreakCommand) current);
    }
  }

  private void handleCommandItem(BreakCommand breakCommand) {
    if(breakCommand.isPause()) {
      machine.handleCommand(10);
    }
    else {
      machine.clearTour();
    }
  }
}
