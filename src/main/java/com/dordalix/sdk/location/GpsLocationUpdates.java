/*
 * Registers for both GPS and network updates at a minimum interval of 1 * 2 * 1000 = 2000 ms with
 * no minimum distance, and tells the listener at once whether GPS is enabled.
 */
package com.dordalix.sdk.location;

import android.location.LocationListener;
import android.location.LocationManager;

public class GpsLocationUpdates extends BaseLocationUpdates {
    public GpsLocationUpdates(LocationManager locationManager, LocationListener listener) {
        super(locationManager, listener, new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}, 1 * 2 * 1000, 0);
    }

    @Override
    protected void onProviderChecked(final String provider) {
        // Runs right after the GPS entry is registered, so the listener learns the current GPS
        // state without waiting for a change callback.
        if (provider == LocationManager.GPS_PROVIDER) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                listener.onProviderEnabled(LocationManager.GPS_PROVIDER);
            } else {
                listener.onProviderDisabled(LocationManager.GPS_PROVIDER);
            }
        }
    }
}
