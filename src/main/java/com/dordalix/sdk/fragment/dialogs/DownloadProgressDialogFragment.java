/*
 * Progress dialog that posts DefaultCancelPolicy.instance on the event bus when it is cancelled.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.content.DialogInterface;

import com.dordalix.sdk.download.DefaultCancelPolicy;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class DownloadProgressDialogFragment extends ProgressDialogFragment {
    
    @Inject
    EventBus eventBus;

    @Override
    public void onCancel(DialogInterface dialog) {
        // The inherited onCancel from ConfirmationDialogFragment is empty, so the post is the only
        // effect.
        super.onCancel(dialog);
        eventBus.post(DefaultCancelPolicy.instance);
    }
}
