/*
 * Active tour state. It starts tours requested by message 11 or by TourHolder events, stops them
 * on message 12, and after each tour message runs the pending geofence check from TourState. When
 * a ReadyState event arrives while the media queue advances by location, it restarts the command
 * controller's tour and posts it. It then either moves to the controller's current item or
 * advances to the next tour node, ending the tour when none remains. Transitions happen by passing
 * command codes 13, 14 or 3 to the guide.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.guide.events.TourArray;
import com.dordalix.sdk.guide.events.TourHolder;
import com.dordalix.sdk.guide.events.TourSource;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.snap.OnTourTargetStrategy;
import com.dordalix.sdk.tour.model.ForkItem;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;

import de.greenrobot.event.EventBus;

public class InTourState extends TourState {

    private final TourCommandSequenceController commandController;
    private final MediaQueue mediaController;

    public InTourState(GuideContext guide, LocationSource locationProvider, MediaQueue mediaController,
                       TourCommandSequenceController commandController, EventBus eventBus,
                       InTourTriggerStrategy strategy, OnTourTargetStrategy onTourTargetStrategy,
                       OffTourTargetStrategy offTourTargetStrategy, LocationSelector locationSelector) {
        super(guide, locationProvider, eventBus, strategy, onTourTargetStrategy, offTourTargetStrategy, locationSelector);
        this.commandController = commandController;
        this.mediaController = mediaController;
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            // Command 11 carries a TourGraphNode; locked nodes are ignored, and the geofence is
            // checked either way.
            case 11:
                onTourReceived((TourGraphNode) msg.obj);
                checkGeofence();
                break;
            case 12:
                // Stopping also runs checkGeofence, which does nothing unless registerHandlers has
                // armed a check since the last one ran.
                getTriggerStrategy().stopTour();
                checkGeofence();
                break;
            default:
                return super.processMessage(msg);
        }
        // Both handled codes end here; unknown codes have already returned the base class's
        // answer.
        return true;
    }

    private void onTourReceived(TourGraphNode node) {
        if (!node.isLocked()) {
            triggerTour(node);
        }
    }

    private void triggerTour(TourGraphNode node) {
        getTriggerStrategy().startTour(node);
    }

    /**
     * Unlike message 11, this path neither checks isLocked nor runs the geofence check.
     */
    public void onEvent(TourHolder holder) {
        triggerTour(holder.getTour());
    }

    private InTourTriggerStrategy getTriggerStrategy() {
        // The cast relies on the constructor passing an InTourTriggerStrategy to TourState.
        return (InTourTriggerStrategy) super.strategy;
    }

    public void onEvent(ReadyState event) {
        TourGraphNode node = commandController.getTour();
        // Nothing happens unless the controller has a tour and the queue advances by LOCATION; in
        // any other advance mode the event is ignored.
        if (node != null && isLocationSource()) {
            node.reset();
            eventBus.post(new TourArray(node));
            TourItem item = commandController.getCurrentItem();
            if (item != null) {
                transitionTo(item);
            } else {
                commandController.reset();
                // With no current item the controller is reset and the next-node chain is
                // followed; onTourVisited records the result as the resume point even when it is
                // null, before endTour runs.
                node = findNextTour(node);
                onTourVisited(node);
                if (node == null) {
                    endTour();
                }
            }
        }
    }

    private boolean isLocationSource() {
        return MediaQueue.AdvanceMode.LOCATION == mediaController.getAdvanceMode();
    }

    private void transitionTo(TourItem item) {
        eventBus.postSticky(new TourSource(item));
        // A ForkItem gets code 14 and any other item gets 13. The sticky TourSource is posted
        // first, so the item is already on the bus when the guide handles the code.
        setFlag(item instanceof ForkItem ? 14 : 13);
    }
}
