/*
 * Singleton that steps through the items of one tour node and queues the playable ones. setTour
 * starts a fresh iterator only when the node changes. advance then plays items until a placeholder
 * it cannot play, which it stores as the current item before stopping. Playing an item adds it to
 * the synced queue if absent and to the media controller in LOCATION mode, along with its deal
 * when that deal qualifies, and posts a PoiState when the item has a POI.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.guide.events.PoiState;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.util.EmptyIterator;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class TourCommandSequenceController {
  private final MediaQueue mediaController;
  private final EventBus eventBus;
  private final Condition internetCondition;
  private final MediaQueueSync mediaQueue;
  private TourItem currentItem;
  private TourGraphNode tour;
  private Iterator<TourItem> itemIterator = EmptyIterator.empty();

  @Inject
  public TourCommandSequenceController(MediaQueue mediaController, EventBus eventBus,
                                       @Named("INTERNET_AVAILABLE") Condition internetCondition,
                                       MediaQueueSync mediaQueue) {
    this.mediaController = mediaController;
    this.eventBus = eventBus;
    this.internetCondition = internetCondition;
    this.mediaQueue = mediaQueue;
  }

  public void setTour(TourGraphNode node) {
    // node must not be null, since equals is called on it. Passing the same node again keeps the
    // iterator's position and the current item.
    if (!node.equals(this.tour)) {
      this.tour = node;
      itemIterator = node.iterator();
      currentItem = null;
      mediaQueue.requestReset();
    }
  }

  public TourGraphNode getTour() {
    return tour;
  }

  public TourItem getCurrentItem() {
    return currentItem;
  }

  public void advance() {
    while (itemIterator.hasNext()) {
      TourItem item = itemIterator.next();
      // Unplayable items that are not placeholders are skipped, and a placeholder stops the loop
      // only when it is not played. Example: for [A, B (unavailable placeholder), C], the first
      // call plays A and stops with B current, and the next call plays C and then sets current to
      // null.
      if (item.isAvailable() && canPlay(item)) {
        playItem(item);
      }
      else if (item.isPlaceholder()) {
        currentItem = item;
        return;
      }
    }
    currentItem = null;
  }

  private boolean canPlay(MediaItem item) {
    // Downloaded items always pass. Other items need the internet condition to be satisfied.
    return item.isDownloaded() || internetCondition.isSatisfied();
  }

  private void playItem(MediaItem item) {
    mediaQueue.addItemIfAbsent(item);
    mediaController.addItem(item, MediaQueue.AdvanceMode.LOCATION);
    playDeal(item.getIgpItem());
    Poi poi = item.getPoiItem();
    if (poi != null) {
      eventBus.post(new PoiState(poi));
    }
  }

  private void playDeal(Deal deal) {
    if (deal != null && deal.hasDescription() && deal.isAvailable() && canPlay(deal)) {
      mediaQueue.addItemIfAbsent(deal);
      mediaController.addItem(deal, MediaQueue.AdvanceMode.LOCATION);
    }
  }

  public void reset() {
    tour = null;
    itemIterator = EmptyIterator.empty();
    currentItem = null;
  }
}
