/*
 * A serializable, named set of POI categories to filter by.
 */
package com.dordalix.sdk.poi;

import java.io.Serializable;
import java.util.Set;

public interface PoiFilter extends Serializable {
  Set<Poi.PoiCategory> getCategories();

  String getName();
}
