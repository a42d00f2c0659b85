/*
 * Declares two callbacks: onClear, and onSelect taking a poi id string.
 */
package com.dordalix.sdk.deal;

public interface DealListener {
  public void onClear();

  public void onSelect(String poiId);
}
