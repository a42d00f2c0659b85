/*
 * Reports the data connection as usable only when internet is available and the network
 * restriction does not disallow mobile data.
 */
package hu.belmevo.log.pocket;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.network.InternetAvailable;

import hu.belmevo.network.NetworkRestriction;

import javax.inject.Inject;

/**
 * Gathers belmevo conditions on data connection
 */
public class Online implements Condition {

    private InternetAvailable internetAvailable;
    private NetworkRestriction networkRestriction;

    @Inject
    public Online(InternetAvailable internetAvailable, NetworkRestriction networkRestriction) {
        this.internetAvailable = internetAvailable;
        this.networkRestriction = networkRestriction;
    }

    @Override
    public boolean isSatisfied() {
        // Short-circuits, so the restriction is not consulted when internet is unavailable.
        return internetAvailable.isSatisfied() && ! networkRestriction.isMobileDataDisallowed();
    }

}
