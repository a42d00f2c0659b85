/*
 * A tour state that follows playback progress and uses a no-op POI trigger strategy; it checks the
 * geofence on entry. When a location-flagged progress event belongs to a tour item, the owning
 * node becomes the current tour. A switch resets the previous node and posts it in a TourArray,
 * posts the new TourLocationState, records the node as the resume point, calls onTourVisited with
 * findNextTour's result, and prefetches upcoming media. Message 17 ends the tour when no next tour
 * exists, then issues command 8.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import com.dordalix.sdk.guide.events.TourArray;
import com.dordalix.sdk.guide.events.TourLocationState;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.event.MediaEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.snap.OnTourTargetStrategy;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;

import de.greenrobot.event.EventBus;

public class TourChangeHandler extends TourState {

  private final PrefetchQueue mediaPlaylist;
  private TourGraphNode currentTour;

  public TourChangeHandler(GuideContext guide,
                           LocationSource locationSource,
                           EventBus eventBus,
                           OnTourTargetStrategy onTourStrategy,
                           OffTourTargetStrategy offTourStrategy,
                           LocationSelector locationService,
                           PrefetchQueue mediaPlaylist) {
    super(guide, locationSource, eventBus, PoiTriggerStrategy.NO_OP, onTourStrategy, offTourStrategy, locationService);
    this.mediaPlaylist = mediaPlaylist;
  }

  @Override
  public void enter() {
    super.enter();
    checkGeofence();
  }

  public void onEvent(PlaybackProgressEvent e) {
    TourGraphNode tour = snapOf(e);
    // Repeated progress events for the same node are ignored, so the switch steps run once per
    // change of node.
    if (tour != null && !tour.equals(currentTour)) {
      if (currentTour != null) {
        currentTour.reset();
        eventBus.post(new TourArray(currentTour));
      }
      currentTour = tour;
      eventBus.post(new TourLocationState(guide.getActiveRoute(), tour));
      guide.getTourManager().setResume(tour);
      onTourVisited(findNextTour(tour));
      queueTourMedia(tour);
    }
  }

  private void queueTourMedia(TourGraphNode tour) {
    int nodeCount = 0;
    // Walks forward through getNext() and prefetches items from at most four skipped nodes, while
    // nodeCount goes from 0 through 3. Nodes that are not skipped are passed over without
    // counting. For example, with nodes skipped, plain, skipped, all three are visited and the
    // count ends at 2. Only items that are available and not yet downloaded are prefetched.
    while (nodeCount <= 3 && tour != null) {
      if (tour.isSkipped()) {
        for (TourItem item : tour) {
          if (!item.isDownloaded() && item.isAvailable()) {
            mediaPlaylist.prefetch(item);
          }
        }
        nodeCount++;
      }
      tour = tour.getNext();
    }
  }

  private TourGraphNode snapOf(MediaEvent e) {
    MediaItem media = e.getMedia();
    return ((media instanceof TourItem) && e.isLocation()) ?
        guide.getTourById(((TourItem) media).getOwnerNodeId()) :
        null;
  }

  @Override
  public boolean processMessage(Message message) {
    switch(message.what) {
      case 17:
        if ((currentTour != null) && (findNextTour(currentTour) == null)) {
          endTour();
        }
        // Command 8 is issued whether or not the tour was ended.
        return guide.handleCommand(8);
      default:
        return super.processMessage(message);
    }
  }
}
