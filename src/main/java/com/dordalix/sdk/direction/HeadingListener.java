/*
 * Receives heading values together with the location they were computed for, plus GPS signal found
 * and lost events.
 */
package com.dordalix.sdk.direction;

import android.location.Location;

public interface HeadingListener {	

	void onHeadingChanged(double heading, Location location);

	void onSignalFound();

	void onSignalLost();
}
