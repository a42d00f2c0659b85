/*
 * A yes/no dialog whose positive button opens the app store listing through StoreLauncher; only
 * the positive button is handled here.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.store.StoreLauncher;

public class InstallDefaultBelmeVoDialog extends ConfirmationDialogFragment
		implements DialogInterface.OnClickListener {

	/**
	 * Texts are set in the constructor, so a recreated instance gets them again without needing
	 * arguments.
	 */
	public InstallDefaultBelmeVoDialog() {
		setTitleResId(R.string.get_default_pg);
		setMessageResId(R.string.partner_not_in_campaign);
		setPositiveButtonResId(R.string.yes);
		setNegativeButtonResId(R.string.no);
	}

	@Override
	protected void onPositive() {
		StoreLauncher.openAppStoreListing(getActivity());
	}
}
