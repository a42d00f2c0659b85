/*
 * Decides, on each location update while the media queue is empty, whether to start a tour node
 * now, schedule a delayed start, or fall back to off-tour POI triggering. The candidate node comes
 * from the inherited findNearestTour. startTour records the node as the resume point, empties the
 * media queue, posts the new location state, hands the node to the command sequence, advances it,
 * and prefetches media for nearby skipped nodes. Delayed starts are posted to the auto radius
 * handler as DelayedTourTrigger runnables that check the queue and tracking state again when they
 * run.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.guide.events.TourLocationState;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;
import de.greenrobot.event.EventBus;
import javax.inject.Inject;

/**
 * Triggers the nodes of the active tour while the guide is on a tour.
 */

public class InTourTriggerStrategy extends TourTriggerStrategy {

    private final MediaQueue mediaQueue;
    private final com.dordalix.sdk.guide.AutoRadiusHandler autoRadiusHandler;
    private final com.dordalix.sdk.guide.OffTourPoiTriggerStrategy offTourTrigger;
    private final com.dordalix.sdk.guide.TargetNodeInProximityChangedEventProducer proximityProducer;
    private final EventBus eventBus;
    private final com.dordalix.sdk.guide.TourCommandSequenceController commandSequence;
    private final PrefetchQueue mediaEvents;

    @Inject
    public InTourTriggerStrategy(GuideContext context,
                                 FindNearestTriggerableNodeStrategy findTriggerable,
                                 MediaQueue mediaQueue,
                                 AutoRadiusHandler autoRadius,
                                 OffTourPoiTriggerStrategy offTourTrigger,
                                 TargetNodeInProximityChangedEventProducer proximityProducer,
                                 EventBus eventBus,
                                 TourCommandSequenceController commandSequence, PrefetchQueue mediaEvents) {
        super(context, findTriggerable);
        this.mediaQueue = mediaQueue;
        this.autoRadiusHandler = autoRadius;
        this.offTourTrigger = offTourTrigger;
        this.proximityProducer = proximityProducer;
        this.eventBus = eventBus;
        this.commandSequence = commandSequence;
        this.mediaEvents = mediaEvents;
    }

    @Override
    public void onLocationChanged(GeoPoint from) {
        // This method does nothing while media is queued, so a location update cannot replace what
        // is already waiting to play.
        if (mediaQueue.isEmpty()) {

            TourGraphNode nearest = findNearestTour(from);
            if (nearest != null) {
                if (!nearest.isVisited()) {
                    long diff = nearest.getLocation().distanceTo(from);
                    // Only unvisited nodes more than 15 distance units away are deferred. For
                    // example, an unvisited node 40 away is posted with distance 40, while one 10
                    // away or any visited node starts at once. The return keeps the immediate
                    // start below from also running.
                    if (diff > 15) {
                        autoRadiusHandler.postWithSpeed(new DelayedTourTrigger(nearest), diff);
                        return;
                    }
                }
                startTour(nearest);

            } else {
                // With no tour node found, the location goes to off-tour POI triggering and to the
                // proximity producer instead.
                offTourTrigger.onLocationChanged(from);
                proximityProducer.onLocationChanged(from);
            }

        }
    }

    /**
     * Cancels any pending delayed start first so a scheduled trigger cannot start the same or
     * another node twice. The node is set in the active route index before the state event is
     * posted, as the resume point, so listeners see the updated index.
     */
    public void startTour(TourGraphNode nearest) {
        autoRadiusHandler.cancel();
        TourRecord tourPlan = machine.getActiveRoute();
        tourPlan.getIndex().setResume(nearest);
        // Because the queue is emptied first, stopTour later posts ReadyState only if setTour or
        // advance has not put media back into it.
        mediaQueue.clear();
        eventBus.post(new TourLocationState(tourPlan, nearest));
        commandSequence.setTour(nearest);
        stopTour();
        // Prefetch the missing items of up to four following skipped nodes
        triggerNodesInRange(nearest);
    }

    /**
     * Walks forward from nearest itself through getNext and counts only skipped nodes. It stops
     * after four of them or at the end of the chain, and passes over items that are already
     * downloaded or unavailable. Example: for A(skipped), B, C(skipped), D(skipped), E(skipped),
     * F(skipped), it prefetches A, C, D and E. B is walked over without being counted, and the
     * count reaches 4 before F.
     */
    private void triggerNodesInRange(TourGraphNode nearest) {
        TourGraphNode current = nearest;
        int sublings = 0;
        while (sublings <= 3 && current != null) {
            if (current.isSkipped()) {
                for (TourItem item : current) {
                    if (item.isDownloaded() || !item.isAvailable()) {
                        continue;
                    }
                    mediaEvents.prefetch(item);
                }
                sublings++;
            }
            current = current.getNext();
        }
    }

    /**
     * Advances the command sequence, then posts ReadyState only if the media queue is still empty
     * afterwards.
     */
    public void stopTour() {
        commandSequence.advance();
        if (mediaQueue.isEmpty()) {
            eventBus.post(ReadyState.INSTANCE);
        }
    }

    /**
     * Deferred start for one node, scheduled through the auto radius handler; two instances are
     * equal when their nodes are equal.
     */
    class DelayedTourTrigger implements Runnable {

        private final TourGraphNode node;

        DelayedTourTrigger(TourGraphNode node) {
            this.node = node;
        }

        @Override
        public void run() {
            // Checked again at run time because media may have been queued or tracking may have
            // stopped since the trigger was posted.
            if (mediaQueue.isEmpty() && machine.isTracking()) {
                startTour(node);
            }
        }

        @Override
        public boolean equals(Object object) {
            return object instanceof DelayedTourTrigger
                    && ((DelayedTourTrigger) object).node.equals(node);
        }
    }


}
