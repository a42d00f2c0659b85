/*
 * Builds a cancelable purchase dialog from five strings kept in its arguments, inflating a custom
 * layout for the sights and tours texts. The outcome goes to an injected PurchaseCallback.
 */
package hu.belmevo.fragment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.PurchaseCallback;

import javax.inject.Inject;

public class CityBuyDialog extends ConfirmationDialogFragment {

	@Inject
	PurchaseCallback listener;

	/**
	 * Keeping the strings in the arguments Bundle rather than in fields lets onCreateDialog
	 * rebuild the same content after the fragment is recreated.
	 */
	public static CityBuyDialog newInstance(String title, String sightsTxt, String toursTxt, String ok, String cancel) {

		Bundle bundle = new Bundle();
		bundle.putString("Title", title);
		bundle.putString("SightsText", sightsTxt);
		bundle.putString("TourText", toursTxt);
		bundle.putString("PosButton", ok);
		bundle.putString("NegButton", cancel);

		CityBuyDialog dialog = new CityBuyDialog();
		dialog.setArguments(bundle);

		return dialog;
	}

	public CityBuyDialog() {
		setCancelable(true);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Bundle args = getArguments();
		AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(getActivity());
		builder.setTitle(args.getString("Title"));
		// Passing this for both buttons routes both clicks into the base class's click handling,
		// from which onPositive and onNegative are reached.
		builder.setPositiveButton(args.getString("PosButton"), this);
		builder.setNegativeButton(args.getString("NegButton"), this);

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with a null parent because the dialog builder, not a container, hosts the view.
		View customView = inflater.inflate(R.layout.city_buy_custom, null);

		TextView sights = (TextView) customView.findViewById(R.id.sights_view);
		sights.setText(args.getString("SightsText"));

		TextView tours = (TextView) customView.findViewById(R.id.tours_view);
		tours.setText(args.getString("TourText"));

		builder.setCancelable(true);
		builder.setView(customView);

		return builder.create();
	}

	/**
	 * The positive button reports onPurchaseCancelled and the negative onPurchaseFinished;
	 * callbacks rely on this mapping.
	 */
	@Override
	protected void onPositive() {
		listener.onPurchaseCancelled();
	}

	@Override
	protected void onNegative() {
		listener.onPurchaseFinished();
	}

	/**
	 * Required for callback to be received when clicking outside of the
	 * dialog (e.g. on the back button)
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		// Reached because the dialog is cancelable, and reports the same as the negative button.
		listener.onPurchaseFinished();
	}
}
