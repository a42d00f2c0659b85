/*
 * Gives access to the single POI held by the implementing object.
 */
package com.dordalix.sdk.poi;

public interface PoiHolder {
  Poi getPoi();
}
