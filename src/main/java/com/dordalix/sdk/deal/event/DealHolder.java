/*
 * Wraps a single Deal, readable by subclasses directly and by others through getDeal.
 */
package com.dordalix.sdk.deal.event;

import com.dordalix.sdk.deal.Deal;

public class DealHolder {
  protected final Deal deal;

  public DealHolder(Deal deal) {
    this.deal = deal;
  }

  public Deal getDeal() {
    return deal;
  }
}
