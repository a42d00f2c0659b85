/*
 * Callbacks for GPS signal being found or lost, which GpsCompass forwards.
 */
package com.dordalix.sdk.direction;

public interface GpsSignalListener {
	void onSignalFound();

	void onSignalLost();
}
