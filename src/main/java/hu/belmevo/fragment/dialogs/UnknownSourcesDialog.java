/*
 * Alert about installing from unknown sources. Any button opens system settings: the security
 * settings on Ice Cream Sandwich (API 14) and later, and the application settings before that.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class UnknownSourcesDialog extends AlertDialogFragment {
	
	public UnknownSourcesDialog() {
		setTitleResId(R.string.unknown_sources_dialog_title);
		setMessageResId(R.string.unknown_sources_dialog_desc);
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is ignored, so every button leads to the same settings screen.
		String action;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			action = Settings.ACTION_SECURITY_SETTINGS;
		} else {
			action = Settings.ACTION_APPLICATION_SETTINGS;
		}
		startActivity(new Intent(action));
	}

}
