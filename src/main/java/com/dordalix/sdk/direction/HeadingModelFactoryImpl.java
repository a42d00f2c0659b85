/*
 * Builds heading sources and direction targets from injected dependencies. Each heading source
 * pairs one orientation source, created on first use and then cached and shared, with a new GPS
 * sensor built from the event bus, location selector, clock and the requested location types. A
 * direction target wraps such a heading source built with TRIGGER for both location types.
 * createGpsSensor skips the orientation sensor, and it is the only create method here that does
 * not declare SensorUnavailableException.
 */
package com.dordalix.sdk.direction;

import android.hardware.SensorManager;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.sensor.CompassHeadingSensor;
import com.dordalix.sdk.sensor.GpsSensor;
import com.dordalix.sdk.sensor.GpsSensorImpl;
import com.dordalix.sdk.sensor.OrientationSensor;
import com.dordalix.sdk.sensor.SensorSource;
import com.dordalix.sdk.sensor.SensorUnavailableException;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class HeadingModelFactoryImpl implements HeadingFactory {

	private final EventBus eventBus;
	private final LocationSelector locationProvider;
	private final SensorManager sensorManager;
	/**
	 * volatile, so a source cached on one thread is visible to other threads.
	 */
	private volatile SensorSource cachedOrientationSource;
	private final TimeProvider clock;

	@Inject
	public HeadingModelFactoryImpl(EventBus eventBus,
	        LocationSelector locationProvider, SensorManager sensorManager, TimeProvider clock) {
		this.eventBus = eventBus;
		this.locationProvider = locationProvider;
		this.sensorManager = sensorManager;
		this.clock = clock;
	}

	public GeomagneticHeading buildHeadingSource(LocationType defaultLocationProvider, LocationType desiredLocationProvider)
			throws SensorUnavailableException {
		return new GeomagneticHeading(getOrientationSource(), new GpsSensorImpl(eventBus,
		        locationProvider, clock, defaultLocationProvider, desiredLocationProvider));
	}

	private SensorSource getOrientationSource() throws SensorUnavailableException {
		// If construction throws, nothing is cached and the next call tries again.
		if (cachedOrientationSource == null) {
			cachedOrientationSource = new CompassHeadingSensor(new OrientationSensor(
			        sensorManager));
		}
		return cachedOrientationSource;
	}

	public DestinationBearingTracker buildDirectionTarget() throws SensorUnavailableException {
		// Direction targets always use TRIGGER for both the default and the desired location type.
		return new DestinationBearingTracker(buildHeadingSource(LocationType.TRIGGER,
				LocationType.TRIGGER));
	}

	@Override
	public DirectionTarget createDirectionTarget() throws SensorUnavailableException {
		return buildDirectionTarget();
	}

	@Override
	public GpsSensor createGpsSensor(LocationType default_location_provider, LocationType desired_location_provider) {
		return new GpsSensorImpl(eventBus, locationProvider, clock, default_location_provider, desired_location_provider);
	}

	@Override
	public HeadingSource createHeadingSource(LocationType default_location_provider, LocationType desired_location_provider) throws SensorUnavailableException {
		return buildHeadingSource(default_location_provider, desired_location_provider);
	}
}
