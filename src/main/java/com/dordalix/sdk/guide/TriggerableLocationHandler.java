/*
 * Passes each ExtendedLocationSource event's current model to the configured PoiTriggerStrategy.
 */
package com.dordalix.sdk.guide;

import android.util.Log;

import com.dordalix.sdk.location.source.ExtendedLocationSource;
import com.dordalix.sdk.util.EventBusHandler;

public class TriggerableLocationHandler extends EventBusHandler {
  protected final GuideContext guide;
  protected final PoiTriggerStrategy strategy;

  public TriggerableLocationHandler(GuideContext guide, PoiTriggerStrategy strategy) {
    this.guide = guide;
    this.strategy = strategy;
  }

  public void onEvent(ExtendedLocationSource event) {
    // Any Throwable from the strategy, Errors included, is logged under the handler's name and not
    // rethrown.
    try {
      strategy.onLocationChanged(event.getCurrentModel());
    } catch (Throwable e) {
      Log.e(getName(), "handling TriggerableLocationEvent threw ", e);
    }
  }
}
