/*
 * Responds to each TimeWindowState by running a one-shot task over the window's start and end tour
 * nodes. An enabled event walks both nodes through switchTour and then makes the end node the
 * current tour. A disabled event does the same walks with the arguments swapped and then clears
 * the tour. Each switch posts the reset nodes together in one TourArray.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.guide.events.TourArray;
import com.dordalix.sdk.tour.model.NodeVisitor;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.value.TimeWindowState;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TourSelectionHandler extends TourActiveState {
  private final EventBus eventBus;

  public TourSelectionHandler(GuideContext guide, EventBus eventBus) {
    super(guide);
    this.eventBus = eventBus;
  }

  public void onEvent(TimeWindowState tws) {
    new TourSelectionTask(machine, tws).run();
  }

  private class TourSelectionTask implements NodeVisitor, Runnable {
    private final GuideContext guide;
    private final TourIndex tourTree;
    private final TourGraphNode fromTour;
    private final TourGraphNode toTour;
    private final TimeWindowState event;
    private final List<TourGraphNode> pending;
    private final Set<TourGraphNode> visited = new HashSet<>();

    TourSelectionTask(GuideContext guide, TimeWindowState event) {
      this.guide = guide;
      this.event = event;
      this.tourTree = guide.getTourManager();
      this.fromTour = tourTree.getNodeById(event.getStart());
      this.toTour = tourTree.getNodeById(event.getEnd());
      pending = new ArrayList<>();
    }

    @Override
    public void run() {
      collectVisited();
      if (event.isEnabled()) {
        switchTour(toTour, fromTour);
        guide.setCurrentTour(toTour);
      }
      else {
        switchTour(fromTour, toTour);
        guide.clearTour();
      }
    }

    private void collectVisited() {
      // Adds the start node's children to the visited set until the end node is met. Children [A,
      // B, end, C] yield {A, B}. If the end node is not a child, all children are added.
      for (TourGraphNode child : fromTour.getChildren()) {
        if (toTour.equals(child)) {
          return;
        }
        visited.add(child);
      }
    }

    private void switchTour(TourGraphNode from, TourGraphNode to) {
      // The second node sits in the visited set while the first is walked with a no-op visitor. It
      // is then removed and walked with this task, so each node that walk reaches is reset and
      // collected into pending.
      visited.add(to);
      tourTree.walk(from, NO_OP_VISITOR, true, true, visited);
      visited.remove(to);
      tourTree.walk(to, this, true, true, visited);
      eventBus.post(new TourArray(pending.toArray(new TourGraphNode[pending.size()])));
      pending.clear();
    }

    @Override
    public void visit(TourGraphNode node) {
      node.reset();
      pending.add(node);
    }

  }
}
