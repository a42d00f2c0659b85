/*
 * Any button click finishes the hosting activity; the message constructor also makes the alert
 * non-cancelable, so leaving the alert always ends the activity.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;

public class FinishingErrorAlertDialog extends AlertDialogFragment {

    public FinishingErrorAlertDialog() {
        super();
    }

    public FinishingErrorAlertDialog(int  messageResId){
        super();
        setMessageResId(messageResId);
        setCancelable(false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        getActivity().finish();
    }
}
