/*
 * Runs a purchase restore task and shows its progress and outcome as dialogs. startRestore marks
 * the restore as running, shows a non-cancelable progress dialog and launches a new task from the
 * provider on the injected executor. onRestoreFailed and onRestoreSucceeded reset the state to
 * idle and show an alert. All dialogs share the tag passed to the superclass, so each one replaces
 * the previous.
 */
package hu.belmevo.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.restore.RestorePurchaseTask;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class RestoreController extends EventActivityController {
    private final Provider<RestorePurchaseTask> restorePurchaseTaskProvider;
    private final Executor executor;

    @Inject
    public RestoreController(Activity activity,
                             FragmentHelper fragmentHelper,
                             Provider<RestorePurchaseTask> restorePurchaseTaskProvider,
                             Executor executor,
                             @Named("ACTIVITY_EVENT_BUS") EventBus eventBus) {

        super(activity, fragmentHelper, eventBus, "restoreTag");
        this.restorePurchaseTaskProvider = restorePurchaseTaskProvider;
        this.executor = executor;
    }

    public void startRestore() {
        // 1: restore running, 0: idle
        state = 1;
        showProgressDialog();
        // Takes a new task from the provider on each call, so a restarted restore never reuses a
        // task instance.
        restorePurchaseTaskProvider.get().executeOnExecutor(executor);
    }

    public void onRestoreFailed() {
        state = 0;
        showAlert(R.string.restore_failed);
    }

    public void onRestoreSucceeded() {
        state = 0;
        showAlert(R.string.restore_successful);
    }

    private void showProgressDialog() {
        DialogFragment dialog = new ProgressDialogFragment().setMessageResId(R.string.restoring_purchases);
        dialog.setCancelable(false);
        showDialog(dialog);
    }

    /**
     * Shown under the shared tag, so the alert replaces the progress dialog.
     */
    private void showAlert(int resId) {
        showDialog(new AlertDialogFragment().setMessageResId(resId));
    }

    /**
     * If state is still 1, the restore starts again from scratch with a new task and progress
     * dialog rather than resuming.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (state == 1) {
            startRestore();
        }
    }
}
