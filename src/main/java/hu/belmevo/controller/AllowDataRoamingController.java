/*
 * Prompts the user about data roaming when a network status event reports roaming and the stored
 * setting does not allow it. The controller joins the app event bus as a sticky subscriber when a
 * sync starts and leaves it on a clear event. Network status events lead to a roaming dialog, and
 * toggle events write the user's choice to the roaming setting.
 */
package hu.belmevo.controller;

import android.app.Activity;

import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.event.ClearEvent;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.event.ToggleEvent;
import com.dordalix.sdk.fragment.FragmentHelper;

import de.greenrobot.event.EventBus;

import hu.belmevo.fragment.dialogs.AllowDataRoamingDialog;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.settings.AppSettings;

import javax.inject.Inject;
import javax.inject.Named;

public class AllowDataRoamingController extends EventActivityController {

    private final AppSettings dataRoamingSettings;
    private final NetworkRestriction networkRestriction;
    private final EventBus appEventBus;

    private boolean promptEnabled = true;

    @Inject
    public AllowDataRoamingController(
            Activity activity,
            FragmentHelper fragmentHelper,
            AppSettings dataRoamingSettings,
            NetworkRestriction networkRestriction,
            EventBus appEventBus,
            @Named("ACTIVITY_EVENT_BUS") EventBus eventBus
    ) {
        // The named activity bus goes to the superclass, while the app bus is kept here and joined
        // or left only on sync and clear events.
        super(activity, fragmentHelper, eventBus, "DataRoamingController");
        this.dataRoamingSettings = dataRoamingSettings;
        this.networkRestriction = networkRestriction;
        this.appEventBus = appEventBus;
    }

    /**
     * Registers on appEventBus when a sync starts, checking first so a repeated SyncEvent does not
     * register twice.
     */
    public void onEventMainThread(SyncEvent syncEvent) {
        if (!appEventBus.isRegistered(this)) {
            appEventBus.registerSticky(this);
        }
    }

    /**
     * Leaves appEventBus when a ClearEvent arrives, ending the network status prompts until the next
     * sync.
     */
    public void onEventMainThread(ClearEvent clearEvent) {
        appEventBus.unregister(this);
    }

    /**
     * Shows a dialog only when silent is true and the network restriction is satisfied; the allow
     * flag picks the allow-variant dialog over the plain one.
     */
    public void onRoamingRequest(boolean silent, boolean allow) {
        if (silent && networkRestriction.isSatisfied()) {
            showRoamingDialog(allow);
        }
    }

    private void showRoamingDialog(boolean allow) {
        showDialog(allow ? AllowDataRoamingDialog.newAllowInstance() : AllowDataRoamingDialog.newInstance());
    }

    /**
     * Because registration is sticky, the latest posted NetworkStatus arrives as soon as a sync
     * registers this controller, not only on the next change.
     */
    public void onEventMainThread(NetworkStatus networkStatus) {
        if (shouldPromptOnEvent(networkStatus)) {
            // Status-driven prompts always ask for the plain dialog, never the allow variant.
            onRoamingRequest(true, false);
        }
    }

    public void onEventMainThread(ToggleEvent toggleEvent) {
        // Storing the toggle means later roaming statuses stop prompting once roaming is allowed.
        dataRoamingSettings.setDataRoamingAllowed(toggleEvent.isEnabled());
    }

    protected boolean shouldPromptOnEvent(NetworkStatus networkStatus) {
        // All three must hold: for example, roaming true with the stored setting not allowing
        // roaming prompts, while the same roaming status after a toggle that enabled roaming does
        // not.
        return promptEnabled && !dataRoamingSettings.isDataRoamingAllowed() && networkStatus.isRoaming();
    }

}
