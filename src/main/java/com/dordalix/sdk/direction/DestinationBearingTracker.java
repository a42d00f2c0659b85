/*
 * Turns heading updates from a HeadingSource into a bearing relative to a chosen destination. It
 * attaches itself as the source's listener and stores the device heading and location on each
 * update. Once a destination is set, it computes the distance and the bearing to the target and
 * passes the difference on to its own listener. Signal found and lost events pass straight
 * through. attach must be called before updates arrive, because updateBearing and the signal
 * callbacks use the stored listener without a null check.
 */
package com.dordalix.sdk.direction;

import android.location.Location;

import com.dordalix.sdk.model.GeoPoint;

import org.springframework.util.ObjectUtils;

public class DestinationBearingTracker implements DirectionTarget, HeadingListener {

	private final HeadingSource headingSource;
	private HeadingListener listener;
	private GeoPoint destination;

	private final Location targetLocation;
	private int distance;
	private Location currentLocation;

	private double bearing;

	public DestinationBearingTracker(HeadingSource headingSource) {
		this.headingSource = headingSource;
		targetLocation = new Location("myTest");
	}

	@Override
	public int getDistance() {
		return distance;
	}

	@Override
	public void setDestination(GeoPoint destination) {

		// nullSafeEquals means setting the same destination again, or null twice, does nothing, so
		// no extra update is sent.
		if (!ObjectUtils.nullSafeEquals(this.destination, destination)) {
			this.destination = destination;
			if (destination != null) {
				targetLocation.setLatitude(destination.getLatitude());
				targetLocation.setLongitude(destination.getLongitude());
				// Before the first heading update currentLocation is null, so a recompute is
				// possible only after a location has arrived.
				if (currentLocation != null) {
					updateBearing();
				}
			}
		}
	}


	@Override
	public void start() {
		headingSource.start();
	}

	@Override
	public void stop() {
		headingSource.stop();
	}


	@Override
	public void attach(HeadingListener listener) {
		this.listener = listener;
		headingSource.attach(this);
	}

	@Override
	public void onHeadingChanged(double heading, Location location) {
		bearing = heading;
		currentLocation = location;
		// Without a destination only the heading and location are recorded, and the listener gets
		// nothing.
		if (destination != null) {
			updateBearing();
		}
	}

	private void updateBearing() {
		// distanceTo returns meters as a float, and the cast truncates it, e.g. 12.9 m becomes 12.
		distance = (int) currentLocation.distanceTo(targetLocation);
		final double targetBearing = currentLocation.bearingTo(targetLocation);
		// The relative angle is target bearing minus device heading, e.g. target 90 and heading 30
		// give 60. It is not normalized here, so target 10 and heading 350 give -340.
		listener.onHeadingChanged(targetBearing - bearing, currentLocation);
	}

	@Override
	public void onSignalFound() {
		listener.onSignalFound();
	}

	@Override
	public void onSignalLost() {
		listener.onSignalLost();
	}
}
