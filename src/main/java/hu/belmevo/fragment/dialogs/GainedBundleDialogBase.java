/*
 * Base for bundle dialogs. storeBundleInfo keeps the bundle name and URI string in the fragment
 * arguments, and the positive button later parses that URI and opens it in ProvisioningActivity
 * with ACTION_VIEW.
 */
package hu.belmevo.fragment.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.ProvisioningActivity;

public abstract class GainedBundleDialogBase extends
		ConfirmationDialogFragment {

	protected GainedBundleDialogBase() {
	}

	protected void storeBundleInfo(Bundle2 bundle) {
		Bundle vars = getArguments();
		// Adds to existing arguments so that strings a subclass stored first are kept; a new
		// Bundle is started only when none is set.
		if (vars == null) {
			vars = new Bundle();
		}
		vars.putString("bundleName", bundle.getName());
		vars.putString("uri", bundle.getUri().toString());
		setArguments(vars);
	}

	@Override
	protected void onPositive() {
		FragmentActivity activity = getActivity();
		Intent intent = new Intent(Intent.ACTION_VIEW,
				getBundleUri(), activity,
				ProvisioningActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Requires storeBundleInfo to have run; otherwise this returns null, which Uri.parse cannot
	 * take.
	 */
	protected String getUri() {
		return getArguments().getString("uri");
	}

	protected Uri getBundleUri() {
		return Uri.parse(getUri());
	}
}
