package com.dordalix.sdk.event;

import android.os.Bundle;

/**
 * An event that carries a Bundle of extras.
 *
 */
public class BundleEvent {
  /**
   * The extras retained by the event.
   */
  protected Bundle extras;

  /**
   * Construct a BundleEvent.
   *
   * @param extras The event extras.
   */
  public BundleEvent(Bundle extras) {
    // Protected and not final, so subclasses may replace the bundle after construction.
    this.extras = extras;
  }

  /**
   * Get the extras contained by this event.
   *
   * @return The extras Bundle.
   */
  public Bundle getExtras() {
    return this.extras;
  }
}
