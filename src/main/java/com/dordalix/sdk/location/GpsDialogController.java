/*
 * Decides which GPS dialog, if any, to show when showIfNeeded runs. A device without a GPS sensor
 * always gets the no-sensor dialog. With a sensor and missing location permissions, a permission
 * request goes out only when setRequestPending(true) has armed it. With permissions granted, the
 * GPS-disabled dialog appears only while the sticky BooleanState on the EventBus is true and the
 * GPS provider is off. The static dialogShown flag, while true, skips the whole check for every
 * instance.
 */
package com.dordalix.sdk.location;

import android.Manifest;
import android.app.Activity;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.event.StickyEvents;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.GpsDisabledDialog;
import com.dordalix.sdk.fragment.dialogs.NoGpsSensorDialog;
import com.dordalix.sdk.guide.events.BooleanState;
import com.dordalix.sdk.security.PermissionController;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The GpsDialogController checks if GPS is available and enabled and shows a dialog otherwise.
 */
public class GpsDialogController {
    /**
     * If it is set, no dialog is shown.
     */
    public static boolean dialogShown = false;
    private final FragmentHelper fragmentHelper;
    private final boolean hasGpsSensor;
    private final LocationManager locationManager;
    private final PermissionController permissionController;
    private final EventBus eventBus;
    private boolean requestPending;

    public GpsDialogController(
            FragmentHelper fragmentHelper,
            final boolean hasGpsSensor,
            final LocationManager locationManager,
            final Activity activity,
            final EventBus eventBus
    ) {
        this.fragmentHelper = fragmentHelper;
        this.hasGpsSensor = hasGpsSensor;
        this.locationManager = locationManager;
        this.eventBus = eventBus;
        // Both coarse and fine location are checked and requested, so one missing permission is
        // enough to take the request branch.
        permissionController = new PermissionController(activity);
        permissionController.setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void showIfNeeded() {
        if (!dialogShown) {
            checkGps();
        }
    }

    public void setRequestPending(final boolean requestPending) {
        this.requestPending = requestPending;
    }

    private void checkGps() {
        if (hasGpsSensor) {
            // Read fresh on each check; an empty list means both location permissions are granted.
            final List<String> missingPermissions = getMissingPermissions();

            //We need the location permission
            if (missingPermissions.isEmpty()) {
                if (shouldShowGpsDialog()) {
                    showDialog(new GpsDisabledDialog());
                }
            } else {
                // The request goes out only when armed, and the flag is cleared right after it.
                // Further showIfNeeded calls then do not ask again until setRequestPending(true)
                // is called.
                if (requestPending) {
                    // The request code 12 is passed through to PermissionController unchanged.
                    permissionController.requestPermissions(12, missingPermissions);
                    requestPending = false;
                }
            }
        } else {
            showDialog(new NoGpsSensorDialog());
        }
    }

    public List<String> getMissingPermissions() {
        return permissionController.getMissingPermissions();
    }

    protected void showDialog(DialogFragment dialog) {
        // Every dialog goes through the FragmentHelper under the same "GPS-Dialog" tag.
        fragmentHelper.replaceFragmentWithTag("GPS-Dialog", dialog);
    }

    /**
     * Show dialog only when the guide is active and the gps provider is disabled.
     *
     * @return true if GPS dialog should be shown.
     */
    private boolean shouldShowGpsDialog() {
        // Both must hold; if location is not required, a disabled GPS provider shows nothing.
        return isLocationRequired() && isGpsProviderDisabled();
    }

    private boolean isGpsProviderDisabled() {
        return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isLocationRequired() {
        return StickyEvents.findStickyEvent(eventBus, BooleanState.class).getValue();
    }
}
