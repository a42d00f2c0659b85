/*
 * Narrows InternetAvailable to an active network of wifi type, while still offering the broader
 * any-network check.
 */
package com.dordalix.sdk.network;

import android.net.ConnectivityManager;

import javax.inject.Inject;

public class WifiAvailable extends InternetAvailable {

    @Inject public WifiAvailable(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }

    @Override
    public boolean isSatisfied() {
        // The short-circuit guarantees networkInfo is freshly read and non-null before getType is
        // called.
        return super.isSatisfied() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // connected on any network type, not only wifi
    public boolean isNetworkConnected() {
    	return super.isSatisfied();
    }

}
