/*
 * A HeadingSource that can be given a destination and reports the integer distance to it.
 */
package com.dordalix.sdk.direction;

import com.dordalix.sdk.model.GeoPoint;

public interface DirectionTarget extends HeadingSource {
	void setDestination(GeoPoint destination);


	int getDistance();
}
