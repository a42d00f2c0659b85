/*
 * Asks the user to confirm leaving the tour; confirming empties the injected media queue and then
 * finishes the activity.
 */
package hu.belmevo.fragment.dialogs;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.media.MediaQueue;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

public class QuitTourDialog extends ConfirmationDialogFragment {

	@Inject
	MediaQueue mediaQueue;

	public QuitTourDialog() {
		setMessageResId(R.string.confirm_exit_touring);
        setTitleResId(R.string.exit_touring);
        setPositiveButtonResId(R.string.exit);
        setNegativeButtonResId(R.string.cancel);
	}
	
	@Override
	protected void onPositive() {
		mediaQueue.clear();
		getActivity().finish();
	}

}
