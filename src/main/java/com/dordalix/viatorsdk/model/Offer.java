/*
 * Wraps one Itinerary; getItinerary returns null until setItinerary is called.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * The price calculation of a booking request: the itinerary it would book.
 */
public class Offer implements Marker {
  private Itinerary itinerary;

  public Itinerary getItinerary() {
    return itinerary;
  }

  public void setItinerary(Itinerary itinerary) {
    this.itinerary = itinerary;
  }
}
