package hu.belmevo.fragment.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.purchase.PurchaseCallback;

import javax.inject.Inject;

/**
 * Only the positive button and cancelling reach the listener here.
 */
@SuppressLint("ValidFragment")
public class BuyDialog extends ConfirmationDialogFragment {

	@Inject
	PurchaseCallback listener;

	@Override
	protected void onPositive() {
		listener.onPurchaseCancelled();
	}

	/**
	 * Required for callback to be received when clicking outside of the
	 * dialog (e.g. on the back button)
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		listener.onPurchaseFinished();
	}
}
