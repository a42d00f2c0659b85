/*
 * Turns a GeoPoint into one address string by asking the Geocoder for a single match and joining
 * that match's address lines with ", ". No match becomes an IOException that names the point.
 */
package com.dordalix.sdk.map;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.dordalix.sdk.model.GeoPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reverse geocodes with the platform's geocoder: the address lines of the first address found.
 */
public class GoogleReverseGeocoder implements ReverseGeocoder {

	private final Geocoder geocoder;

	public GoogleReverseGeocoder(Geocoder geocoder) {
		this.geocoder = geocoder;
	}

	@Override
	public String reverseGeocode(GeoPoint geoPoint) throws IOException {
		List<Address> addresses = geocoder.getFromLocation(geoPoint.getLatitude(), geoPoint.getLongitude(), 1);
		if (addresses == null || addresses.isEmpty()) {
			throw new IOException("No address at " + geoPoint);
		}
		Address address = addresses.get(0);
		List<String> lines = new ArrayList<>();
		// The last line index is inclusive, hence <=. With no lines it is -1, so the result is an
		// empty string.
		for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
			lines.add(address.getAddressLine(i));
		}
		return TextUtils.join(", ", lines);
	}
}
