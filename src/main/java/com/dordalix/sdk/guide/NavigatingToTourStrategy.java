/*
 * Tracks the tour manager's resume-or-root node while the guide is navigating toward a tour. When
 * the location comes within the trigger radius, that node becomes the machine's current tour,
 * either at once or through a delayed trigger on the auto radius handler. Otherwise the nearest
 * tour is recomputed as the navigation target, listeners are notified, and the proximity producer
 * is updated.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.guide.events.IdleState;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.value.TourRecordHolder;
import de.greenrobot.event.EventBus;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Helper strategy which updates the current navigated tour as well as the auto radius handling on
 * navigated nodes.
 */
public class NavigatingToTourStrategy extends TourTriggerStrategy {

    private final EventBus eventBus;
    private final com.dordalix.sdk.guide.AutoRadiusHandler autoRadiusHandler;
    /**
     * Written only by updateNavigationTarget, so it stays null until the first location outside
     * the trigger radius.
     */
    private TourGraphNode navigatedTour;
    private final com.dordalix.sdk.guide.TargetNodeInProximityChangedEventProducer proximityProducer;
    private final boolean shouldJoinAutomatically;

    @Inject
    public NavigatingToTourStrategy(GuideContext context,
                                    FindNearestTriggerableNodeStrategy findTriggerable,
                                    EventBus eventBus,
                                    AutoRadiusHandler autoRadius,
                                    TargetNodeInProximityChangedEventProducer proximityProducer,
                                    @Named("SHOULD_JOIN_AUTOMATICALLY") boolean shouldJoinAutomatically) {
        super(context, findTriggerable);
        this.eventBus = eventBus;
        this.autoRadiusHandler = autoRadius;
        this.proximityProducer = proximityProducer;
        this.shouldJoinAutomatically = shouldJoinAutomatically;
    }

    @Override
    public void onLocationChanged(GeoPoint from) {
        TourGraphNode currentTour = machine.getTourManager().getResumeOrRoot();
        boolean visited = currentTour.isVisited();
        // Visited nodes use their depth as the radius and unvisited ones a fixed 40. For an
        // unvisited node, distance 10 sets the tour at once, 25 posts a delayed trigger, and 40 or
        // more updates the navigation target. A visited node within its depth is set at once,
        // without the 15-unit deferral.
        int paddedRadius = visited ? currentTour.getDepth() : 40;
        long distance = currentTour.getLocation().distanceTo(from);
        if (distance < paddedRadius) {
            if (!visited && distance > 15) {
                autoRadiusHandler.postWithSpeed(new DelayedNavigationTrigger(), distance);
            } else {
                machine.setCurrentTour(currentTour);
            }
        } else {
            updateNavigationTarget(from);
            proximityProducer.onLocationChanged(from);
        }
    }

    protected void updateNavigationTarget(GeoPoint from) {
        navigatedTour = findNearestTour(from);
        notifyNavigation(navigatedTour);
    }

    private void notifyNavigation(TourGraphNode nearest) {
        // With automatic joining an IdleState is posted. Otherwise the nearest node is posted as a
        // sticky event, so subscribers that register later still receive the latest holder.
        if (shouldJoinAutomatically) {
            eventBus.post(IdleState.INSTANCE);
        } else {
            eventBus.postSticky(new TourRecordHolder(nearest));
        }
    }

    /**
     * @return the tour currently navigated to.
     */
    public TourGraphNode getNavigatedTour() {
        return navigatedTour;
    }

    /**
     * Holds no node and reads resume-or-root again when run, only while tracking. Its equals makes
     * any two instances compare equal.
     */
    private class DelayedNavigationTrigger implements Runnable {

        @Override
        public void run() {
            if (machine.isTracking()) {
                machine.setCurrentTour(machine.getTourManager().getResumeOrRoot());
            }
        }

        @Override
        public boolean equals(Object object) {
            return object instanceof DelayedNavigationTrigger;
        }

    }
}
