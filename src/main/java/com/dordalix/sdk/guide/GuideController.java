/*
 * Contract for starting, stopping and finishing a guide, toggling its active and muted flags, and
 * reading its target record and mode.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.tour.model.TourRecord;

public interface GuideController {
  void start();

  void showMessage(String msg);

  void setActive(boolean active);

  void stop();

  void setMuted(boolean muted);

  void refresh();

  TourRecord getTarget();

  GuideState getMode();

  void finish();
}
