/*
 * Confirmation dialog whose model is a ProgressDialogModel holding the style, maximum and current
 * progress. The setters write these values into the model, and refreshProgress passes them to the
 * dialog that is showing.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

public class ProgressDialogFragment extends ConfirmationDialogFragment {

    public ProgressDialogFragment() {
        super();
        setNegativeButtonResId(-1);
        setPositiveButtonResId(-1);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    AlertDialogModel createModel() {
        return new ProgressDialogModel();
    }
    
    private ProgressDialogModel progressModel() {
        return (ProgressDialogModel) dialogModel;
    }

    public ProgressDialogFragment setProgressStyle(int style) {
        progressModel().progressStyle = style;
        return this;
    }

    public ProgressDialogFragment setMaxProgress(int maxProgress) {
        progressModel().maxProgress = maxProgress;
        return this;
    }

    public ProgressDialogFragment setProgressIncrement(int progressIncrement) {
        // Writes the model's progress field directly; the value replaces the current one and is
        // not added to it.
        progressModel().progress = progressIncrement;
        return this;
    }

    public void refreshProgress() {
        FragmentActivity activity = getActivity();
        Dialog dialog = getDialog();
        // Does nothing while the fragment is detached or while no ProgressDialog is showing.
        if (activity != null && dialog instanceof ProgressDialog) {
            progressModel().configureDialog((ProgressDialog) dialog, activity, this);
        }
    }
}
