/*
 * Prompt shown while GPS is off: the positive button opens the system location settings, and the
 * negative button, made the cancel code, sets GpsDialogController.dialogShown.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.location.GpsDialogController;

public class GpsDisabledDialog extends ConfirmationDialogFragment implements DialogInterface.OnClickListener {
    
    public GpsDisabledDialog() {
        setMessageResId(R.string.show_location_settings);
        setTitleResId(R.string.gps_is_off);
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
    }
    
    @Override
    protected void onPositive() {
        // Any throwable from starting the settings screen, including a null activity, is caught
        // and ignored.
        try {
            getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Throwable e) {
            // ignored
        }
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        GpsDialogController.dialogShown = true;
    };
}
