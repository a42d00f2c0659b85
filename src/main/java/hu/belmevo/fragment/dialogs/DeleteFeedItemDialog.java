/*
 * Confirms deleting a feed item without carrying the item itself: the injected controller holds
 * the target, so yes starts its background delete and cancelling resets it.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.DeleteFeedItemController;

import javax.inject.Inject;

public class DeleteFeedItemDialog extends ConfirmationDialogFragment implements
		DialogInterface.OnClickListener {

	@Inject
	DeleteFeedItemController controller;

	public DeleteFeedItemDialog() {
		setTitleResId(R.string.delete_feed_item_title);
		setMessageResId(R.string.delete_feed_item);
		setPositiveButtonResId(R.string.yes);
		setNegativeButtonResId(R.string.no);
		// Cancellation is given the negative button's code, while onCancel below handles the
		// reset.
		setCancelCode(Integer.valueOf(DialogInterface.BUTTON_NEGATIVE));
	}

	@Override
	protected void onPositive() {
		controller.deleteInBackground();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		controller.reset();
	}
}
