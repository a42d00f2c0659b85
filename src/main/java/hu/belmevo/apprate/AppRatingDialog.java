/*
 * A confirmation dialog that asks the user to rate the app and reports the button pressed to the
 * injected controller: positive as rate, neutral as later and negative as refuse.
 */
package hu.belmevo.apprate;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

public class AppRatingDialog extends ConfirmationDialogFragment {

	/**
	 * Package-private so the members injector in this package can assign it; it stays null until
	 * injection runs.
	 */
	@Inject
	AppRatingController ratingController;

	public AppRatingDialog() {
		setMessageResId(R.string.ApplicationRatingDialog);
		// Made non-cancelable so that the user answers with one of the three buttons.
		setCancelable(false);
		setTitleResId(R.string.ApplicationRatingTitle);
		setNeutralButtonResId(R.string.ApplicationRatingButtonLater);
		setPositiveButtonResId(R.string.ApplicationRatingButtonRate);
		setNegativeButtonResId(R.string.ApplicationRatingButtonCancel);
	}

	@Override
	protected void onPositive() {
		ratingController.handleRatingChoice(AppRatingChoice.rate);
	}

	@Override
	protected void onNeutral() {
		ratingController.handleRatingChoice(AppRatingChoice.later);
	}

	@Override
	protected void onNegative() {
		ratingController.handleRatingChoice(AppRatingChoice.refuse);
	}

}
