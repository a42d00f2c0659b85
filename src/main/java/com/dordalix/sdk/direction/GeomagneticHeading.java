/*
 * Produces a true-north heading by adding the magnetic declination at the latest GPS location to
 * the orientation sensor's azimuth. start and stop register and unregister both sensors, and a
 * started flag keeps repeated calls from doing it twice. Orientation updates and GPS fixes each
 * store their part and call updateHeading. updateHeading notifies the listener only once both a
 * rotation vector and a geomagnetic field exist. Signal found and lost events are forwarded too,
 * and every notification is dropped while no listener is attached.
 */
package com.dordalix.sdk.direction;

import android.hardware.GeomagneticField;
import android.location.Location;

import com.dordalix.sdk.sensor.GpsListener;
import com.dordalix.sdk.sensor.GpsSensor;
import com.dordalix.sdk.sensor.GpsSensorImpl;
import com.dordalix.sdk.sensor.SensorSource;
import com.dordalix.sdk.sensor.SensorUnavailableException;
import com.dordalix.sdk.sensor.SensorUpdateListener;

public class GeomagneticHeading implements HeadingSource, GpsListener,
		SensorUpdateListener {

	private final SensorSource orientationSource;
	private final GpsSensor gpsSensor;
	private HeadingListener listener;
	private float[] rotationVector;

	private boolean started = false;
	private GeomagneticField geomagneticField;
	private Location location;

	public GeomagneticHeading(SensorSource orientationSource, GpsSensorImpl gpsSensor) throws SensorUnavailableException {
		this.orientationSource = orientationSource;
		this.gpsSensor = gpsSensor;
	}

	@Override
	public void start() {
		if (!started) {
			this.orientationSource.register(this);
			this.gpsSensor.start(this);
			started = true;
		}
	}

	@Override
	public void stop() {
		if (started) {
			this.orientationSource.unregister(this);
			this.gpsSensor.stop();
			started = false;
		}
	}

	private void notifyListener(double heading) {
		if (listener != null) {
			listener.onHeadingChanged(heading, location);
		}
	}

	protected double computeHeading() {
		// The first value is treated as radians and converted to degrees, then the declination is
		// added, e.g. 0.5 rad is about 28.6°, plus 4° gives about 32.6°. The sum is not
		// normalized.
		return Math.toDegrees(rotationVector[0])
		        + getDeclination(geomagneticField);
	}

	private GeomagneticField createGeomagneticField(Location location, long timeStamp) {
		// GeomagneticField takes float latitude, longitude and altitude, so the doubles are
		// narrowed. It reads the time as milliseconds since the epoch.
		return new GeomagneticField(
				Double.valueOf(location.getLatitude()).floatValue(),
				Double.valueOf(location.getLongitude()).floatValue(),
				Double.valueOf(location.getAltitude()).floatValue(),
				timeStamp);
	}

	private float getDeclination(GeomagneticField geomagneticField) {
		return geomagneticField.getDeclination();
	}

	@Override
	public void onSensorUpdate() {
		rotationVector = orientationSource.getValues();
		updateHeading();
	}

	@Override
	public void attach(HeadingListener listener) {
		this.listener = listener;
	}

	private void updateHeading() {
		// If either part is missing there is no heading, so nothing is sent before the first GPS
		// fix supplies a declination.
		if (geomagneticField != null && rotationVector != null) {
			notifyListener(computeHeading());
		}
	}

	@Override
	public void onSignalLost() {
		if (listener != null) {
			listener.onSignalLost();
		}
	}

	@Override
	public void onSignalFound() {
		if (listener != null) {
			listener.onSignalFound();
		}
	}

	@Override
	public void onLocation(Location location, long timeStamp) {
		this.location = location;
		// The field is rebuilt on every fix, so the declination follows the current position and
		// time.
		geomagneticField = createGeomagneticField(location, timeStamp);
		updateHeading();
	}
}
