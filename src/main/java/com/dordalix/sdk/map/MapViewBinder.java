/*
 * Declares a map view that can also attach another GenericMapView instance.
 */
package com.dordalix.sdk.map;

import com.dordalix.sdk.map.view.GenericMapView;

public interface MapViewBinder extends GenericMapView {
	void attachView(GenericMapView genericMapView);
}
