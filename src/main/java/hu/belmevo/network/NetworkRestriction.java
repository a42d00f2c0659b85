/*
 * A condition that holds only when the user setting forbids data roaming and the active network
 * reports roaming. Both checks are made fresh on every isSatisfied call.
 */
package hu.belmevo.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordalix.sdk.condition.Condition;

import hu.belmevo.settings.AppSettings;

import javax.inject.Inject;

public class NetworkRestriction implements Condition {

    private final AppSettings settings;
    private final ConnectivityManager connectivityManager;

    @Inject
    public NetworkRestriction(
            final AppSettings settings,
            final ConnectivityManager connectivityManager) {
        this.settings = settings;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isSatisfied() {
        // Both parts must hold; roaming while the setting allows it, or a restrictive setting off
        // roaming, leaves the condition unsatisfied.
        return isMobileDataDisallowed() && isRoaming();
    }

    public boolean isMobileDataDisallowed() {
        return !settings.isDataRoamingAllowed();
    }

    private boolean isRoaming() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Having no active network counts as not roaming.
        return (info != null && info.isRoaming());
    }

}
