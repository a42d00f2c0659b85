/*
 * Dialog shown on a SIM error. Download opens the app's store listing. Cancelling finishes the
 * current activity and starts CityActivity with the action "kill", clearing any activities above
 * it.
 */
package hu.belmevo.fragment.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.CityActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.store.StoreLauncher;

public class OperatorMismatchDialog extends ConfirmationDialogFragment {

    public OperatorMismatchDialog() {
        setMessageResId(R.string.sim_error);
        setPositiveButtonResId(R.string.download);
        // Passes BUTTON_NEGATIVE to the base class as the cancel code.
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
    }

    @Override
    protected void onPositive() {
        StoreLauncher.openAppStoreListing(getActivity());
    }


    @Override
    public void onCancel(DialogInterface di) {
        Activity activity = getActivity();
        activity.finish();
        // FLAG_ACTIVITY_CLEAR_TOP means an existing CityActivity in the task receives this intent,
        // and the activities above it are removed.
        activity.startActivity(new Intent("kill", null,activity, CityActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
