/*
 * Download error variant with no-network text and an extra neutral button that opens the wireless
 * settings; retry and the negative button behave as in DownloadErrorDialog.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.content.Intent;
import android.provider.Settings;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

public class NoNetworkDialog extends DownloadErrorDialog {
    
    @Inject
    public NoNetworkDialog() {
        setMessageResId(R.string.show_network_settings);
        setTitleResId(R.string.no_network);
        setNeutralButtonResId(R.string.ok);
    }
    
    /**
     * Reached through ConfirmationDialogFragment.onClick, which sends every code other than
     * positive and negative here.
     */
    @Override
    protected void onNeutral() {
        getActivity().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
