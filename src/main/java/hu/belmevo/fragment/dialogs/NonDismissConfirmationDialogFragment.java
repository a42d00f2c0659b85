/*
 * Abstract dialog fragment with a custom layout: a message and OK/Cancel buttons. Button clicks
 * and the Back key go to positive or negative listeners supplied by subclasses. None of its own
 * handlers dismiss the dialog, so closing it is left to those listeners.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dordalix.sdk.fragment.dialogs.BaseDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public abstract class NonDismissConfirmationDialogFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener,
		View.OnClickListener {

	/**
	 * Either listener may be null; the handlers below then do nothing for that button.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	int positiveLabel, negativeLabel, dismissResult = -1, messageResId, iconResId;
	boolean dismissible = true;

	private TextView messageView;
	private Button okButton, cancelButton;

	protected NonDismissConfirmationDialogFragment(int messageResId) {
		this.messageResId = messageResId;
        // -1 marks no icon.
        iconResId = -1;
		setDefaultLabels();
	}

	protected void setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
	}

	protected void setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs in onCreate so the style applies before the dialog is built.
		setStyle(STYLE_NO_TITLE, R.style.AlertDialogCompat);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.alertdialog, container, true);

		okButton = (Button) v.findViewById(R.id.okButton);
		cancelButton = (Button) v.findViewById(R.id.cancelButton);
		messageView = (TextView) v.findViewById(R.id.alertMessage);

		// Labels and message are read only here, so setPositiveLabel or a listener-independent
		// label change must happen before the view is created.
		okButton.setText(positiveLabel);
		cancelButton.setText(negativeLabel);
		messageView.setText(messageResId);

		// Both buttons share this fragment as click listener; onClick tells them apart.
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		return v;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back acts as the negative button and is consumed. As in onClick, a missing negative
			// listener is skipped; the listener runs once, on key release.
			if (event.getAction() == KeyEvent.ACTION_UP && negativeListener != null) {
				negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
			}
			return true;
		}
		// Other keys are left to the dialog's default handling.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Any view other than okButton, which in practice means cancelButton, counts as negative.
		if (v == okButton) {
			if (positiveListener != null) {
				positiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
			}
		} else {
			if (negativeListener != null) {
				negativeListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
			}
		}
	}

	/**
	 * Defaults to the OK and Cancel strings; subclasses can override this method or call
	 * setPositiveLabel.
	 */
	protected void setDefaultLabels() {
		positiveLabel = R.string.ok;
		negativeLabel = R.string.cancel;
	}

	protected void setPositiveLabel(int positiveLabel) {
		this.positiveLabel = positiveLabel;
	}

}
