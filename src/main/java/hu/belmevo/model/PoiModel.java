/*
 * Map item model that also exposes the Poi it wraps.
 */
package hu.belmevo.model;

import com.dordalix.sdk.poi.Poi;

public interface PoiModel extends MapItemModel {

    Poi getPoi();
}
