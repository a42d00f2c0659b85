/*
 * Prompt asking for location permission: its settings button calls the injected
 * PermissionController to open the app settings, and its negative button, made the cancel code,
 * sets GpsDialogController.dialogShown.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.content.DialogInterface;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.security.PermissionController;

import javax.inject.Inject;

public class LocationPermissionDeniedDialog extends ConfirmationDialogFragment implements DialogInterface.OnClickListener {
    
    @Inject
    PermissionController permissionController;

    public LocationPermissionDeniedDialog() {
        super();
        setTitleResId(R.string.grant_access);
        setMessageResId(R.string.grant_location_permission);
        setPositiveButtonResId(R.string.settings);
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
    }
    
    @Override
    protected void onPositive() {
        // permissionController must have been injected before the click.
        permissionController.openAppSettings();
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        GpsDialogController.dialogShown = true;
    };
}
