/*
 * Non-cancelable notice for a device without a GPS sensor; a click on any button sets
 * GpsDialogController.dialogShown.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.content.DialogInterface;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.location.GpsDialogController;

public class NoGpsSensorDialog extends AlertDialogFragment {

    public NoGpsSensorDialog() {
        super();
        setMessageResId(R.string.no_gps_description);
        setTitleResId(R.string.no_gps_title);
        setCancelable(false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GpsDialogController.dialogShown = true;
    }

}
