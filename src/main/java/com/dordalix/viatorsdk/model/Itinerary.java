/*
 * Mutable bean pairing an itinerary id with the summaries of its items. Booking extends it without
 * adding anything.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

import java.util.Collections;
import java.util.List;

/**
 * A booking, or the price quote of one: one summary per booking item. The id is 0 for a quote.
 */
public class Itinerary implements Marker {
  private int itineraryId;
  private List<BookingItemSummary> itemSummaries = Collections.emptyList();

  public int getItineraryId() {
    return itineraryId;
  }

  public void setItineraryId(int itineraryId) {
    this.itineraryId = itineraryId;
  }

  public List<BookingItemSummary> getItemSummaries() {
    return itemSummaries;
  }

  public void setItemSummaries(List<BookingItemSummary> itemSummaries) {
    this.itemSummaries = itemSummaries;
  }

  @Override
  public String toString() {
    // Only the list size is used, so itemSummaries must not be null here; after
    // setItemSummaries(null), this throws NullPointerException.
    return "Itinerary{itineraryId=" + itineraryId + ", items=" + itemSummaries.size() + '}';
  }
}
