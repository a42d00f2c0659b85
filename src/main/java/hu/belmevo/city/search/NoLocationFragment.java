/*
 * Shows a status panel for when results cannot yet be sorted by distance, choosing one of three
 * states: location permissions missing, location turned on but no fix yet, or location turned off.
 * The inner observer builds the panel, re-evaluates the state whenever any secure system setting
 * changes and again on every resume, and is unregistered when the view is destroyed. When
 * permissions are granted and location is on, it starts LocationService and shows a progress bar.
 * The action button opens the app's settings page or the system location settings, depending on
 * whether permissions are still missing.
 */
package hu.belmevo.city.search;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.location.LocationService;
import com.dordalix.sdk.security.PermissionController;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class NoLocationFragment extends BaseFragment {

    /**
     * Injected condition that reports whether location is turned on; it is read on every state
     * update.
     */
    @Inject
    @Named("LOCATION_ENABLED")
    Condition locationEnabled;

    private LocationStatusObserver statusObserver;

    public NoLocationFragment() {
        super(DeliveryMode.NONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.status_form, container, false);
        // Created here, while the fragment has an activity and a view, because the observer reads
        // both in its constructor.
        statusObserver = new LocationStatusObserver(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before clearing the reference stops content changes from reaching views
        // that are being destroyed.
        statusObserver.unregister();
        statusObserver = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is null after onDestroyView, so a resume without a view does nothing.
        if (statusObserver != null) {
            statusObserver.updateState();
        }
    }

    private class LocationStatusObserver extends ContentObserver {

        private final ContentResolver contentResolver;
        private final TextView actionButton;
        private final TextView messageView;
        private final View progressBar;
        private final PermissionController permissionController;
        /**
         * Starts true so the permission dialog is shown only on the first update that finds
         * permissions missing; later updates only change the panel.
         */
        private boolean permissionRequested = true;

        public LocationStatusObserver(View view) {
            // Binding the observer to the main looper makes onChange run on the UI thread, where
            // it may update the views.
            super(new Handler(Looper.getMainLooper()));

            final FragmentActivity activity = getActivity();
            permissionController = new PermissionController(activity);
            permissionController.setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            contentResolver = activity.getContentResolver();

            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(R.string.by_distance);

            actionButton = (TextView) view.findViewById(R.id.location_set_button);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Missing permissions take priority: the button goes to the app's settings
                    // page while any are missing, and to the system location settings only when
                    // all are granted.
                    if (permissionController.getMissingPermissions().isEmpty()) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                    } else {
                        permissionController.openAppSettings();
                    }
                }
            });

            messageView = (TextView) view.findViewById(R.id.message);
            progressBar = view.findViewById(R.id.progressBar);

            // Sets the panel's first state before registering, so it is correct before any setting
            // changes.
            updateState();
            // Observes all of secure settings and their descendants, so a change to any secure
            // setting triggers updateState.
            contentResolver.registerContentObserver(Settings.Secure.CONTENT_URI, true, this);
        }

        public void unregister() {
            contentResolver.unregisterContentObserver(this);
        }

        private void updateState() {
            List<String> permissions = permissionController.getMissingPermissions();

            if (!permissions.isEmpty()) {
                if (permissionRequested) {
                    permissionController.requestPermissions(47, permissions);
                    permissionRequested = false;
                }

                actionButton.setText(R.string.settings);
                actionButton.setVisibility(View.VISIBLE);
                messageView.setText(R.string.grant_location_permission);
                progressBar.setVisibility(View.GONE);
            } else if (locationEnabled.isSatisfied()) {
                actionButton.setVisibility(View.GONE);
                messageView.setText(R.string.waiting_for_location);
                progressBar.setVisibility(View.VISIBLE);

                FragmentActivity activity = getActivity();
                // Runs on each update that finds location on and permissions granted, so the
                // service may be started several times.
                activity.startService(new Intent(activity.getApplicationContext(), LocationService.class));
            } else {
                actionButton.setText(R.string.location_settings);
                actionButton.setVisibility(View.VISIBLE);
                messageView.setText(R.string.start_typing_or_enable_location);
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onChange(boolean selfChange) {
            updateState();
        }
    }
}
