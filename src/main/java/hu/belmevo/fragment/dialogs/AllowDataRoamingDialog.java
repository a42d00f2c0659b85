/*
 * Two static factories build the same non-cancelable confirmation dialog with different message
 * and button texts. The injected event bus carries the answer out as a ToggleEvent, so subscribers
 * act on the choice rather than the dialog itself.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;

import com.dordalix.sdk.event.ToggleEvent;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

/**
 * Dialog for getting permission from the user to toggle data roaming.
 * <p/>
 * The user's choice is sent as a ToggleEvent.
 */
public class AllowDataRoamingDialog extends ConfirmationDialogFragment implements
		DialogInterface.OnClickListener {

	/**
	 * Yes/no variant. Both variants post true for the positive button and false for the negative,
	 * so a subscriber cannot tell which variant answered.
	 */
	public static AllowDataRoamingDialog newAllowInstance() {
		AllowDataRoamingDialog enableRoamingDialog = new AllowDataRoamingDialog();
		enableRoamingDialog.setMessageResId(R.string.enable_roaming_dialog);
		enableRoamingDialog.setTitleResId(R.string.allow_data_roaming);
		enableRoamingDialog.setPositiveButtonResId(R.string.yes);
		enableRoamingDialog.setNegativeButtonResId(R.string.no);
		return enableRoamingDialog;
	}

	/**
	 * Variant whose buttons read continue online and quit; continuing posts true, exactly like the
	 * yes button of the other variant.
	 */
	public static AllowDataRoamingDialog newInstance() {
		AllowDataRoamingDialog onDataRoamingDialog = new AllowDataRoamingDialog();
		onDataRoamingDialog.setMessageResId(R.string.data_roaming_dialog);
		onDataRoamingDialog.setTitleResId(R.string.allow_data_roaming);
		onDataRoamingDialog.setPositiveButtonResId(R.string.continue_online);
		onDataRoamingDialog.setNegativeButtonResId(R.string.quit);
		return onDataRoamingDialog;
	}

	/**
	 * Must be set by the members injector before a button is pressed, since sendRoamingChoice
	 * dereferences it directly.
	 */
	@Inject
	EventBus eventBus;

	/**
	 * Non-cancelable so the dialog cannot be dismissed without one of the two choices being
	 * posted.
	 */
	public AllowDataRoamingDialog() {
		setCancelable(false);
	}

	@Override
	protected void onPositive() {
		sendRoamingChoice(true);
	}

	@Override
	protected void onNegative() {
		sendRoamingChoice(false);
	}

	private void sendRoamingChoice(boolean allow) {
		eventBus.post(new ToggleEvent(allow));
	}
}
