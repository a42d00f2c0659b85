/*
 * Web page error handler: when the internet is reachable but the network restriction condition
 * holds, it shows a data roaming dialog instead of the default handling. Download size and HTTP
 * status errors always take the default path.
 */
package hu.belmevo.web;

import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.web.WebPageFragment;

import de.greenrobot.event.EventBus;

import hu.belmevo.fragment.dialogs.AllowDataRoamingDialog;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkRestrictionAwareErrorHandler extends WebPageFragment.DefaultErrorHandler {


    private final Condition restrictionCondition;

    @Inject
    public NetworkRestrictionAwareErrorHandler(FragmentHelper fragmentHelper, InternetAvailable internetAvailable,
                                               @Named("ACTIVITY_EVENT_BUS") EventBus eventBus, @Named("NETWORK_RESTRICTION") Condition restrictionCondition) {
        super(fragmentHelper, internetAvailable, eventBus);
        this.restrictionCondition = restrictionCondition;
    }

    @Override
    public void handleError(Throwable e) {
        // For example, a timeout while online and restricted shows the roaming dialog, while the
        // same timeout while offline goes to the superclass.
        if (!(e instanceof DownloadSizeException) && !(e instanceof HttpStatusException) &&
                isInternetAvailable() && isRestricted()) {
            showDialog(AllowDataRoamingDialog.newInstance());
        } else {
            super.handleError(e);
        }
    }

    private boolean isRestricted() {
        return restrictionCondition.isSatisfied();
    }

    @Override
    protected void showDialog(DialogFragment fragment) {
        // Dialogs are placed through the fragment helper under the ERROR tag, replacing whatever
        // that tag currently holds.
        fragmentHelper.replaceFragmentWithTag("ERROR", fragment);
    }
}
