/*
 * Non-cancelable download error prompt: its retry button posts DefaultProgressPolicy.instance, and
 * its negative button, made the cancel code, posts DefaultCancelPolicy.instance.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.content.DialogInterface;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.download.DefaultCancelPolicy;
import com.dordalix.sdk.download.DefaultProgressPolicy;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class DownloadErrorDialog extends ConfirmationDialogFragment {
    
    @Inject
    protected EventBus eventBus;

    @Inject
    public DownloadErrorDialog() {
        setMessageResId(R.string.download_error);
        setPositiveButtonResId(R.string.retry);
        setCancelable(false);
        // Sends negative clicks to onCancel instead of onNegative, so they post the cancel policy.
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
    }
    
    @Override
    protected void onPositive() {
        eventBus.post(DefaultProgressPolicy.instance);
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        eventBus.post(DefaultCancelPolicy.instance);
    };
}
