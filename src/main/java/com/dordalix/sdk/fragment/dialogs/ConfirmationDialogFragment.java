/*
 * Alert dialog with a negative button labelled cancel that routes each click to a hook. A click
 * whose code matches the stored cancel code goes to onCancel; otherwise positive goes to
 * onPositive, negative to onNegative, and any other code to onNeutral. onClick is final, so
 * subclasses change behaviour only through the hooks, which do nothing by default.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.content.DialogInterface;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public abstract class ConfirmationDialogFragment extends AlertDialogFragment {
    
    protected ConfirmationDialogFragment() {
        super();
        setNegativeButtonResId(R.string.cancel);
    }
    
    /**
     * Stores the button code to treat as cancel; onClick tests it through the model's matchesId.
     */
    public ConfirmationDialogFragment setCancelCode(Integer cancelCode) {
        dialogModel.selectedId = cancelCode;
        return this;
    };

    public ConfirmationDialogFragment setNeutralButtonResId(int neutralButtonResId) {
        dialogModel.neutralRes = neutralButtonResId;
        return this;
    };

    public ConfirmationDialogFragment setMessage(CharSequence message) {
        dialogModel.contentText = message;
        return this;
    };

    public ConfirmationDialogFragment setNegativeButtonResId(int negativeButtonResId) {
        dialogModel.negativeRes = negativeButtonResId;
        return this;
    };
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Tested first, so with a cancel code of BUTTON_NEGATIVE a negative click reaches onCancel
        // and onNegative is never called.
        if (dialogModel.matchesId(which)) {
            onCancel(dialog);
        } else {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                onPositive();

            } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                onNegative();

            } else {
                // Any code other than positive or negative, such as the neutral button, ends here.
                onNeutral();

            }
        }
    }
    
    protected void onPositive() {
        // do nothing
    }
    
    protected void onNeutral() {
        // do nothing
    }
    
    protected void onNegative() {
        // do nothing
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        // do nothing
    };
}
