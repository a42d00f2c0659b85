/*
 * Picks a node of the selected tour when a location snapshot arrives and posts that node's
 * location as a sticky ValueHolder on the event bus. The walk over the tour index starts at the
 * resume or root node and tracks the smallest device-to-node distance seen so far. It stops at the
 * first node that is more than 5 meters farther than that minimum, or at a start node other than
 * the first.
 */
package com.dordalix.sdk.tour.model;

import android.location.Location;

import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.tour.value.ValueHolder;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class OffTourTargetStrategy {
  private final EventBus eventBus;
  private final TourSelection selectedTour;

  @Inject public OffTourTargetStrategy(EventBus eventBus, TourSelection selectedTour) {
    this.eventBus = eventBus;
    this.selectedTour = selectedTour;
  }

  private void findClosestTour(Location deviceLocation) {
    TourRecord selected = selectedTour.getSelected();
    final TourIndex index = selected.getIndex();
    final TourGraphNode tourNode = index.getResumeOrRoot();
    final GeoPoint deviceGeoPoint = new GeoPoint(deviceLocation);

    index.walk(tourNode, new NodeVisitor() {
      private int minDistance = Integer.MAX_VALUE, distanceDelta;

      @Override
      public void visit(TourGraphNode node) throws NodeVisitor.VisitAbortException {
        GeoPoint nodeLocation = node.getLocation();
        int distance = deviceGeoPoint.distanceTo(nodeLocation);
        // This is positive when the node is closer than the best so far; minDistance starts at
        // Integer.MAX_VALUE, so the first node sets it.
        distanceDelta = minDistance - distance;

        // tolerance for the distance detection -5 meters to terminate search early enough
        // so as not to run the loop too long
        // also don't spill over when the search continues to start node again
        if ((distanceDelta < -5) ||
            (node.isStart() && (node != tourNode))) {

          eventBus.postSticky(new ValueHolder(nodeLocation));
          throw NodeVisitor.VisitAbortException.INSTANCE;
        }

        // Trace with a best of 100: a node at 90 gives delta 10 and a new best of 90. A node at
        // 104 gives -4, which keeps 90 and walks on. A node at 106 gives -6, which ends the walk
        // and posts that node's location. If the walk finishes without an abort, nothing is
        // posted.
        if (distanceDelta >= 0) {
          minDistance = distance;
        }
      }
    }, true, true);
  }

  public void updateFromSnapshot(SnapResult snapshot) {
    findClosestTour(snapshot.getLocation());
  }
}
