/*
 * Variant of the alert dialog model that builds a platform ProgressDialog instead of the Material
 * builder. It copies the same title, message and button fields onto that dialog. buildDialog goes
 * through createProgressDialog to configureDialog, which also sets the progress style, stops
 * touches outside the dialog from cancelling it, and chooses determinate or indeterminate
 * progress.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class ProgressDialogModel extends AlertDialogModel {

    /**
     * Passed directly to setProgressStyle. maxProgress and progress start at -1, which means
     * unset.
     */
    int progressStyle;
    int maxProgress = -1;
    int progress = -1;

    @Override
    Dialog buildDialog(Activity host, DialogInterface.OnClickListener listener) {
        return createProgressDialog(host, listener);
    }

    ProgressDialog createProgressDialog(Activity host, DialogInterface.OnClickListener listener) {
        ProgressDialog dialog = new ProgressDialog(host);
        configureDialog(dialog, host, listener);
        return dialog;
    }

    void configureDialog(ProgressDialog dialog, Activity host, DialogInterface.OnClickListener listener) {
        setButton(host, dialog, ProgressDialog.BUTTON_POSITIVE, positiveText, positiveRes, listener);
        setButton(host, dialog, ProgressDialog.BUTTON_NEGATIVE, negativeText, negativeRes, listener);
        setButton(host, dialog, ProgressDialog.BUTTON_NEUTRAL, neutralText, neutralRes, listener);

        if (contentText != null)
            dialog.setMessage(contentText);
        else if (contentRes > -1) dialog.setMessage(host.getString(contentRes));

        if (titleText != null)
            dialog.setTitle(titleText);
        else if (titleRes != -1) dialog.setTitle(titleRes);

        dialog.setProgressStyle(progressStyle);
        dialog.setCanceledOnTouchOutside(false);

        // Progress is determinate only when the maximum is positive and the progress is not
        // negative. For example, maxProgress 100 and progress 0 show a bar at 0 of 100. The
        // defaults of -1 leave the dialog indeterminate.
        boolean determinateProgress = maxProgress > 0 && progress >= 0;

        if (determinateProgress) {
            dialog.setMax(maxProgress);
            dialog.setProgress(progress);
        }

        dialog.setIndeterminate(!determinateProgress);
    }

    /**
     * Text takes priority over the resource id. A resource id is turned into a string through the
     * host, because this setButton overload takes a CharSequence.
     */
    private void setButton(Activity host, ProgressDialog dialog, int which, CharSequence text, int res, DialogInterface.OnClickListener listener) {
        if (text != null) dialog.setButton(which, text, listener);
        else if (res > -1) dialog.setButton(which, host.getString(res), listener);
    }
}
