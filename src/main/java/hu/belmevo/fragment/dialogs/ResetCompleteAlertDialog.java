/*
 * Alert reporting that the reset finished; its button sends the user home through the injected
 * ResetController.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.reset.ResetController;

import javax.inject.Inject;

public class ResetCompleteAlertDialog extends AlertDialogFragment implements DialogInterface.OnClickListener {
	
	@Inject
	ResetController controller;
	
	public ResetCompleteAlertDialog() {
		setMessageResId(R.string.reset_complete);
        // Not cancelable, so Back and outside touches cannot close it; the only exit is the
        // button, which always calls goHome.
        setCancelable(false);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		controller.goHome();
	}

}
