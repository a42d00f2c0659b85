/*
 * Creates the objects that the direction views sense with. The two sensor-based methods declare
 * SensorUnavailableException. createGpsSensor does not, which lets GpsCompass use it as a fallback
 * when createDirectionTarget throws.
 */
package com.dordalix.sdk.direction;

import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.sensor.GpsSensor;
import com.dordalix.sdk.sensor.SensorUnavailableException;

public interface HeadingFactory {

	HeadingSource createHeadingSource(LocationType default_location_provider, LocationType desired_location_provider)
			throws SensorUnavailableException;

	DirectionTarget createDirectionTarget()
			throws SensorUnavailableException;

	GpsSensor createGpsSensor(LocationType default_location_provider, LocationType desired_location_provider);
}
