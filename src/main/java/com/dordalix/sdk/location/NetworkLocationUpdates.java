/*
 * Registers for network-provider updates only, at a minimum interval of 5 * 60 * 1000 = 300000 ms
 * (five minutes) and no minimum distance.
 */
package com.dordalix.sdk.location;

import android.location.LocationListener;
import android.location.LocationManager;

public class NetworkLocationUpdates extends BaseLocationUpdates {
    public NetworkLocationUpdates(LocationManager locationManager, LocationListener listener) {
        super(locationManager, listener, new String[]{LocationManager.NETWORK_PROVIDER}, 5 * 60 * 1000, 0);
    }
}
