/*
 * A non-cancelable alert that shows the billing conflict message. When it is dismissed, it tells
 * the injected controller to rebuild the billing helper and close its waiting dialog.
 */
package hu.belmevo.purchase.google;

import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

public class IabConflictDialog extends AlertDialogFragment {

    @Inject
    GooglePurchaseController controller;

    public IabConflictDialog() {
        setMessageResId(R.string.iab_conflict_dialog);
        // Not cancelable, so the dialog can only be closed by dismissal.
        setCancelable(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The base dismissal runs first, then the controller's reset.
        controller.onConflictDialogDismissed();
    }

}
