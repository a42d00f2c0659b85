/*
 * Confirmation dialog shown before handing off to an external navigation app. newInstance stores
 * the destination in the fragment arguments, and a confirm reads it back and passes it to the
 * injected listener's openNavigation. A cancel calls the listener's onCancelled instead. The
 * listener field must be injected before either callback runs.
 */
package hu.belmevo.map.skobbler.navi;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

public class StartExternalNavigationDialog extends ConfirmationDialogFragment {

    @Inject
    ExternalNavigationListener listener;

    public static StartExternalNavigationDialog newInstance(double lat, double lon) {
        StartExternalNavigationDialog dlg = new StartExternalNavigationDialog();
        Bundle b = new Bundle();
        // Stored as arguments, which Android restores when it recreates the fragment, under the
        // same keys that onPositive reads.
        b.putDouble("lat", lat);
        b.putDouble("lon", lon);
        dlg.setArguments(b);
        return dlg;
    }

    public StartExternalNavigationDialog() {
        super();
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
        setMessageResId(R.string.external_navi_message);
        setTitleResId(R.string.external_navi_title);
    }


    @Override
    protected void onPositive() {
        super.onPositive();

        Bundle b = getArguments();

        listener.openNavigation(b.getDouble("lat"), b.getDouble("lon"));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancelled();
    }

}
