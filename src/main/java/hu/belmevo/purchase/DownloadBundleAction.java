/*
 * Command that opens the provisioning screen for one bundle; it is the default after-purchase step
 * and is saved in the activity's state.
 */
package hu.belmevo.purchase;

import android.app.Activity;
import android.content.Intent;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.controller.ActivityCommand;

import hu.belmevo.bundle.ProvisioningActivity;

/**
 * Starts {@link ProvisioningActivity} to download the given bundle.
 */
public class DownloadBundleAction implements ActivityCommand {


	/**
	 * This is the row id, not the string bundle id, and it is saved with the command.
	 */
	private final long bundleId;

	public DownloadBundleAction(final long _bundleId) {
		super();
		bundleId = _bundleId;
	}

	@Override
	public void execute(final Activity activity) {
		// setClass makes the intent explicit, so only ProvisioningActivity receives the bundle
		// URI.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, ProviderContract.buildBundleUri(bundleId))
														.setClass(activity, ProvisioningActivity.class));
	}
}
