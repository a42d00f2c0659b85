/*
 * Shows a button only while location is unusable, because GPS is reported disabled or
 * fine-location permission is missing, and opens a dialog explaining the cause when it is clicked.
 * The constructor registers the controller on the activity bus. A SyncEvent there registers it as
 * a sticky subscriber on the injected bus, so the latest GpsEnabledEvent is delivered at once, and
 * a ClearEvent unregisters it again. Each GpsEnabledEvent stores the new flag and refreshes
 * whichever button is currently bound through bindButton.
 */
package com.dordalix.sdk.location.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.dordalix.sdk.event.ClearEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.GpsDisabledDialog;
import com.dordalix.sdk.fragment.dialogs.LocationPermissionDeniedDialog;
import com.dordalix.sdk.fragment.dialogs.NoGpsSensorDialog;
import com.dordalix.sdk.location.source.GpsEnabledEvent;
import com.dordalix.sdk.util.PermissionUtil;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

public class GpsStatusButtonController implements View.OnClickListener {
    private static final String TAG = "GpsStatusButtonController";

    private final FragmentHelper fragmentHelper;

    private View button;
    private boolean gpsEnabled;
    private final boolean hasGpsSensor;
    private final EventBus eventBus;

    @Inject
    public GpsStatusButtonController(final EventBus enabledEventBus,
            @Named("ACTIVITY_EVENT_BUS") final EventBus activityEventBus,
            final FragmentHelper fragmentHelper, @Named("HAS_GPS_SENSOR") final boolean hasGpsSensor) {
        eventBus = enabledEventBus;
        this.fragmentHelper = fragmentHelper;
        this.hasGpsSensor = hasGpsSensor;
        // The flag starts out equal to the sensor flag, so without a sensor the button stays
        // visible until an event says otherwise.
        gpsEnabled = hasGpsSensor;
        // Registering here lets SyncEvent and ClearEvent reach this controller before any GPS
        // events are subscribed to.
        activityEventBus.register(this);
    }

    public void onEventMainThread(final SyncEvent se) {
        // A sticky registration replays the last posted GpsEnabledEvent, so gpsEnabled is current
        // right after a sync.
        eventBus.registerSticky(this);
    }

    public void onEventMainThread(final ClearEvent ce) {
        eventBus.unregister(this);
    }

    /**
     * Binding the same view again does nothing. A new view takes over from the old one, which
     * loses its click listener so it can no longer open dialogs, and null simply unbinds.
     */
    public void bindButton(final View button) {
        if (button != this.button) {
            if (this.button != null) {
                this.button.setOnClickListener(null);
            }
            this.button = button;
            if (this.button != null) {
                // Visibility is applied at bind time, so state received while no button was bound
                // is not lost.
                updateVisibility();
                this.button.setOnClickListener(this);
            }
        }
    }

    public void onEventMainThread(final GpsEnabledEvent gee) {
        gpsEnabled = gee.getEnabled();
        // Events may arrive before any button is bound; the flag is kept and applied at the next
        // bindButton.
        if (button != null) {
            updateVisibility();
        }
    }

    /**
     * Permission is checked on every call, so a permission change only shows up on the next event
     * or bind. For example, enabled with permission granted gives GONE, while either condition
     * failing gives VISIBLE.
     */
    private void updateVisibility() {
        // hide the button when gps is enabled and location permission is granted
        button.setVisibility(gpsEnabled && hasLocationPermission(button.getContext()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(final View v) {
        // pick the dialog explaining why location is not available
        final DialogFragment dialog;
        // Without a sensor the permission is not checked at all. With a sensor but no permission
        // the result is LocationPermissionDeniedDialog, and only with both does the user see
        // GpsDisabledDialog.
        if (hasGpsSensor) {
            if (hasLocationPermission(v.getContext())) {
                dialog = new GpsDisabledDialog();
            } else {
                dialog = new LocationPermissionDeniedDialog();
            }
        } else {
            dialog = new NoGpsSensorDialog();
        }
        showDialog(dialog);
    }

    /**
     * Only ACCESS_FINE_LOCATION counts, so a grant of coarse location alone is treated as missing
     * permission.
     */
    boolean hasLocationPermission(final Context ctx) {
        return PermissionUtil.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void showDialog(final DialogFragment dialog) {
        // Every dialog from this controller is passed under the same TAG.
        fragmentHelper.replaceFragmentWithTag(TAG, dialog);
    }

}
