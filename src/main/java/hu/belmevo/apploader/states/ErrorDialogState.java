/*
 * Handles loader failures by choosing a dialog or an automatic retry, and turns user answers into
 * loader commands. Message 2000 carries the error in msg.obj and goes through showErrorFor, while
 * message 106 resumes the loader's current state. While the state is active it is registered on
 * the event bus. The dialog, roaming and activity events it receives become either message 106
 * (retry) or stopLoading(false). retryCount is the only state kept across errors, and it caps the
 * silent retries.
 */
package hu.belmevo.apploader.states;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Message;
import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.download.DefaultCancelPolicy;
import com.dordalix.sdk.download.DefaultProgressPolicy;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.event.ToggleEvent;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.DownloadErrorDialog;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog;
import com.dordalix.sdk.fragment.dialogs.NotEnoughSpaceDialog;
import com.dordalix.sdk.network.InternetAvailable;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.apploader.AppLoader;
import hu.belmevo.apploader.AppLoaderException;
import hu.belmevo.apploader.AppLoaderStateException;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.fragment.dialogs.FinishingErrorAlertDialog;
import hu.belmevo.fragment.dialogs.OperatorMismatchDialog;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

public class ErrorDialogState extends com.statemachine.android.internal.util.State {

    private final AppLoader loader;
    private final EventBus eventBus;
    private final InternetAvailable internetAvailable;
    private final UnmountedStorageDialogController storageDialogController;
    private final AllowDataRoamingController roamingController;
    private final AppSettings settings;
    private final Activity activity;
    private final FragmentHelper fragmentHelper;
    /**
     * Counts automatic retries since the last DownloadErrorDialog. canRetry allows more while it
     * is below 5, and handleNetworkError resets it to 0 when it shows that dialog.
     */
    private int retryCount = 0;

    public ErrorDialogState(final AppLoader appLoader, final EventBus eventBus,
            InternetAvailable internetAvailable, UnmountedStorageDialogController pStorageDialog,
            AllowDataRoamingController aAllowDataRoamingController, AppSettings settings, Activity activity,
            FragmentHelper fragmentHelper) {
        this.loader = appLoader;
        this.eventBus = eventBus;
        this.internetAvailable = internetAvailable;
        this.storageDialogController = pStorageDialog;
        this.roamingController = aAllowDataRoamingController;
        this.settings = settings;
        this.activity = activity;
        this.fragmentHelper = fragmentHelper;

        // Clears a dialog left under the shared "ErrorDialog" tag. Every dialog this state shows
        // uses that tag, so showDialog replaces dialogs rather than stacking them.
        fragmentHelper.removeFragmentByTag("ErrorDialog");
    }

    /**
     * The type checks run in order and the first match wins. An error that matches none is handled
     * as a connectivity problem, split into offline and online.
     */
    private void showErrorFor(final Object error) {
        if (error instanceof DownloadSizeException) {
            showDialog(new NotEnoughSpaceDialog());

        } else if (error instanceof AppLoaderException) {
            showDialog(new OperatorMismatchDialog());

        } else if (error instanceof AppLoaderStateException) {
            showValidationError();

        } else if (!isOnline()) {
            // no internet connection
            showDialog(new NoNetworkDialog());
        } else {
            handleNetworkError();
        }
    }

    private void showDialog(DialogFragment dialogFragment) {
        fragmentHelper.replaceFragmentWithTag("ErrorDialog", dialogFragment);
    }

    public void showValidationError() {

        showDialog(new FinishingErrorAlertDialog(R.string.validation_error));

    }

    /**
     * Unmounted storage shows its own dialog. Otherwise, while online and under the cap, a blocked
     * roaming connection asks the roaming controller and leaves the counter alone. A free
     * connection counts a retry and resumes the loader. Example: with retryCount at 5, the next
     * error shows DownloadErrorDialog and sets the count to 0, so later errors get five silent
     * retries again.
     */
    private void handleNetworkError() {
        if (storageDialogController.isStorageMounted()) {
            if (canRetry()) {
                if (isRoamingBlocked()) {
                    // ask about allowing roaming
                    roamingController.onRoamingRequest(true, true);

                } else {
                    retryCount++;
                    loader.resumeCurrentState();
                }

            } else {
                retryCount = 0;
                showDialog(new DownloadErrorDialog());
            }
        } else {
            storageDialogController.showUnmountedDialog();
        }
    }

    @Override
    public boolean processMessage(final Message msg) {
        switch (msg.what) {
            case 2000:
                showErrorFor(msg.obj);
                break;

            case 106:
                loader.resumeCurrentState();
                break;

            default:
                return false;
        }

        return true;
    }

    private boolean isOnline() {
        return internetAvailable.isSatisfied();
    }

    private boolean canRetry() {
        return isOnline() && retryCount < 5;
    }

    /**
     * Roaming is blocked only when the settings disallow it and the current network reports
     * roaming. A null NetworkInfo counts as not roaming.
     */
    private boolean isRoamingBlocked() {
        return !settings.isDataRoamingAllowed() && isRoaming();
    }

    private boolean isRoaming() {

        NetworkInfo info = internetAvailable.getNetworkInfo();

        return info != null && info.isRoaming();
    }

    @Override
    public void enter() {
        super.enter();
        // Subscribing only between enter and exit keeps dialog answers from driving the loader
        // after this state is left.
        eventBus.register(this);
    }

    @Override
    public void exit() {
        eventBus.unregister(this);
        super.exit();
    }

    /**
     * A toggle answer chooses between retrying through message 106 and stopping the loader.
     */
    public void onEvent(final ToggleEvent event) {
        if (event.isEnabled()) {
            requestRetry();

        } else {
            requestContinue();
        }
    }

    /**
     * Retries only for the holder whose activity equals this state's activity. Holders for other
     * activities are ignored.
     */
    public void onEvent(final FlaggedActivityHolder holder) {
        if (holder.getActivity().equals(activity)) {
            requestRetry();
        }
    }

    public void onEvent(DefaultProgressPolicy o) {

        requestRetry();
    }

    /**
     * greenrobot EventBus delivers this handler on the main thread. The other handlers run on the
     * posting thread.
     */
    public void onEventMainThread(DefaultCancelPolicy o) {
        requestContinue();
    }

    /**
     * The retry goes through the loader's message queue, so processMessage case 106 handles it
     * rather than running it inline.
     */
    private void requestRetry() {
        loader.sendMessage(106);
    }

    private void requestContinue() {
        loader.stopLoading(false);
    }

}
