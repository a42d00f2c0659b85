/*
 * Declares what a location source answers: its provider type, a timestamp, whether it supports a
 * given LocationType, an Android Location and a GeoPoint model.
 */
package com.dordalix.sdk.location.source;

import android.location.Location;

import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.model.GeoPoint;

public interface LocationSource {

    LocationType getProvider();

    long getTimestamp();

    boolean supports(LocationType locationType);

    Location getLocation();

    GeoPoint getCurrentModel();

}
