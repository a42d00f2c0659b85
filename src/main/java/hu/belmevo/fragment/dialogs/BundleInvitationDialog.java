package hu.belmevo.fragment.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.util.PermissionUtil;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

/**
 * Dialog to ask the user to send invitation codes by email.
 */
@SuppressLint("ValidFragment")
public class BundleInvitationDialog extends ConfirmationDialogFragment implements
		DialogInterface.OnClickListener {

	/**
	 * Log tag; the canonical name is fixed for a named top-level class.
	 */
	private static final String TAG = BundleInvitationDialog.class
			.getCanonicalName();

	/**
	 * Factory for creating an instance of this class.
	 *
	 * @param subject
	 *            the mail subject
	 * @param body
	 *            the mail body
	 * @param usageLeft
	 *            the remaining usage count shown in the message
	 * @return an instance of this class
	 */
	public static BundleInvitationDialog newInstance(String subject,
			String body, int usageLeft) {
		BundleInvitationDialog dlg = new BundleInvitationDialog();
		dlg.setArgs(subject, body, usageLeft);
		return dlg;
	}

	/**
	 * Values go into the arguments Bundle so they survive the fragment being recreated; the
	 * getters below read the same keys.
	 */
	private void setArgs(String subject, String body, int usageLeft) {
		Bundle bundle = new Bundle();
		bundle.putString("Subject", subject);
		bundle.putString("Body", body);
		bundle.putInt("UsageLeft", usageLeft);
		setArguments(bundle);
	}

	/**
	 * The title is set here because a recreated fragment runs only the no-argument constructor.
	 */
	public BundleInvitationDialog() {
		setTitleResId(R.string.invitation_bundle_dialog_header);
	}

	@Override
	protected void onPositive() {
		sendEmail();
	}

	private void sendEmail() {
		// Any failure, even an Error, is only logged, and the dialog still closes.
		try {
			PermissionUtil.sendEmail(getActivity(), getSubject(), getBody());
		} catch (Throwable e) {
			Log.e(TAG, "Could not send email", e);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The message is built here rather than in newInstance because it needs the activity for
		// formatting; for example, usageLeft 3 is put into the text.
		setMessage(getActivity().getString(
				R.string.invitation_bundle_dialog_msg, getUsageLeft()));
		return super.onCreateDialog(savedInstanceState);
	}

	private String getSubject() {
		return getArguments().getString("Subject");
	}

	private String getBody() {
		return getArguments().getString("Body");
	}

	/**
	 * Gives 0 if the arguments lack the key.
	 */
	private int getUsageLeft() {
		return getArguments().getInt("UsageLeft");
	}
}
