/*
 * Confirmation dialog asking whether to join a tour: the constructor sets its title, message and
 * button labels, and the positive button asks the injected belmeVo to refresh its guide.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

public class JoinTourDialog extends ConfirmationDialogFragment implements DialogInterface.OnClickListener {

    @Inject
    BelmeVo belmeVo;
	
	public JoinTourDialog() {
		setMessageResId(R.string.do_you_want_to_join);
        setTitleResId(R.string.join_tour_title);
        setPositiveButtonResId(R.string.join_tour);
        setNegativeButtonResId(R.string.no);
	}

	@Override
	protected void onPositive() {
		// Depends on belmeVo having been injected before the button is pressed.
		belmeVo.refreshGuide();
	}

}
