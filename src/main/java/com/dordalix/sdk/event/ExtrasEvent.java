package com.dordalix.sdk.event;

import android.os.Bundle;

/**
 * An event that carries a Bundle.
 */
public class ExtrasEvent {
  private final Bundle extras;

  /**
   * Construct an ExtrasEvent.
   *
   * @param extras The bundle to notify with.
   */
  public ExtrasEvent(Bundle extras) {
    // The bundle is stored as given, so later changes to it are visible to subscribers.
    this.extras = extras;
  }

  /**
   * Get the extras retained by this ExtrasEvent.
   *
   * @return The extras bundle.
   */
  public Bundle getExtras() {
    return this.extras;
  }
}
