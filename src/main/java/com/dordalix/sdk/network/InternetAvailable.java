/*
 * Reports whether the active network is connected, as a Condition, by asking the
 * ConnectivityManager.
 */
package com.dordalix.sdk.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordalix.sdk.condition.Condition;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InternetAvailable implements Condition {

    protected ConnectivityManager connectivityManager;

    protected NetworkInfo networkInfo;

    @Inject
    public InternetAvailable(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isSatisfied() {
        // Stores the lookup in the shared field before testing it, so getNetworkInfo and
        // WifiAvailable see the latest call's result.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

}
