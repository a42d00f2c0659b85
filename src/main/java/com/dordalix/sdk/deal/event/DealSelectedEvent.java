/*
 * An event carrying the chosen Deal. All of its state comes from DealHolder.
 */
package com.dordalix.sdk.deal.event;

import com.dordalix.sdk.deal.Deal;

/**
 * Posted when the user taps a deal's button.
 */
public class DealSelectedEvent extends DealHolder {

  public DealSelectedEvent(Deal deal) {
    super(deal);
  }
}
