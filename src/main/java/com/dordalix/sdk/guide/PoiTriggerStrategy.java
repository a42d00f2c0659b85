/*
 * Callback that receives each new position. NO_OP is a shared implementation that ignores every
 * update.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.model.GeoPoint;

public interface PoiTriggerStrategy {

  PoiTriggerStrategy NO_OP = new PoiTriggerStrategy() {
    @Override
    public void onLocationChanged(GeoPoint geoPoint) {
    }
  };

  void onLocationChanged(GeoPoint geoPoint);
}
