/*
 * Confirms a hard data reset: the positive button starts the reset through the injected
 * ResetController, and cancelling tells the controller to cancel.
 */
package hu.belmevo.fragment.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.reset.ResetController;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class ResetConfirmDialog extends ConfirmationDialogFragment implements
        DialogInterface.OnClickListener {
	
	@Inject
	ResetController controller;
	
	public ResetConfirmDialog() {
		setTitleResId(R.string.clear_data_title);
		setMessageResId(R.string.reset_hard);
        // BUTTON_NEGATIVE is handed to the base class as the cancel code.
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
	}

	@Override
	protected void onPositive() {
		controller.startReset();
	}

	@Override
	public void onCancel(DialogInterface di) {
		controller.cancel();
	}

}
