/*
 * On each location update, checks whether the node returned by getResumeAltOrRoot() is close
 * enough, and builds a TourKey for that node, or TourKey.NONE when it is not in range. The event
 * is posted as sticky only when it differs from the sticky TourKey the bus already holds, so
 * subscribers see changes rather than every position fix.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.event.StickyEvents;
import com.dordalix.sdk.guide.events.TourKey;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.model.TourGraphNode;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class TargetNodeInProximityChangedEventProducer implements PoiTriggerStrategy {
  private final EventBus eventBus;
  private final GuideContext guide;

  @Inject
  public TargetNodeInProximityChangedEventProducer(GuideContext guide, EventBus eventBus) {
    this.guide = guide;
    this.eventBus = eventBus;
  }

  @Override
  public void onLocationChanged(GeoPoint geoPoint) {
    TourKey event = buildProximityEvent(geoPoint);
    if (isChanged(event)) {
      eventBus.postSticky(event);
    }
  }

  private TourKey buildProximityEvent(GeoPoint geoPoint) {
    TourGraphNode node = guide.getTourManager().getResumeAltOrRoot();
    return isInProximity(node, geoPoint) ? new TourKey(node) : TourKey.NONE;
  }

  private boolean isChanged(TourKey event) {
    // if not equal
    return !event.equals(StickyEvents.findStickyEvent(eventBus, TourKey.class));
  }

  private boolean isInProximity(TourGraphNode node, GeoPoint geoPoint) {
    // A null node or one with depth 0 or less never counts. Otherwise the threshold is depth plus
    // 40: depth 20 needs a distance under 60.
    return (node != null) && (node.getDepth() > 0) && geoPoint.distanceTo(node.getLocation()) < (node.getDepth() + 40);
  }
}
