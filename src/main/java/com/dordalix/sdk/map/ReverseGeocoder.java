/*
 * Contract turning a GeoPoint into a String, allowed to fail with IOException.
 */
package com.dordalix.sdk.map;

import com.dordalix.sdk.model.GeoPoint;

import java.io.IOException;

public interface ReverseGeocoder {

	String reverseGeocode(GeoPoint geoPoint) throws IOException;

}
