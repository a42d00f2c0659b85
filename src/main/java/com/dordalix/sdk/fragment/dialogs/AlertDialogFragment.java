/*
 * Shows an alert dialog whose title, message and button texts are kept in an AlertDialogModel that
 * the chained setters fill before the dialog appears. The model is written to the instance state
 * under "DIALOG_MODEL" and read back in onCreate, so onCreateDialog, which runs after onCreate,
 * builds the dialog from the restored model after recreation. The fragment passes itself as the
 * click listener, and subclasses react to clicks by overriding onClick.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
    AlertDialogModel dialogModel;

    public AlertDialogFragment() {
        super();
        // Built through the overridable createModel so a subclass can supply a model subtype
        // before any setter writes into it.
        dialogModel = createModel();
    }

    AlertDialogModel createModel() {
        return new AlertDialogModel();
    }
    
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Replaces the fresh model from the constructor; the key must match the one used in
            // onSaveInstanceState.
            dialogModel = (AlertDialogModel) savedInstanceState.getSerializable("DIALOG_MODEL");
        }
    };
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialogModel.buildDialog(getActivity(), this);
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // override to listen clicks if needed, see ConfirmationDialogFragment
    };
    
    /**
     * Each setter writes one model field and returns this so calls can be chained.
     */
    public AlertDialogFragment setTitleResId(int titleResId) {
        dialogModel.titleRes = titleResId;
        return this;
    }

    public AlertDialogFragment setTitle(CharSequence title) {
        dialogModel.titleText = title;
        return this;
    }
    
    public AlertDialogFragment setPositiveButtonResId(int positiveButtonResId) {
    	dialogModel.positiveRes = positiveButtonResId;
        return this;
    }
    
    public AlertDialogFragment setPositiveButton(CharSequence positiveButton) {
    	dialogModel.positiveText = positiveButton;
        return this;
    }
    
    public AlertDialogFragment setMessageResId(int messageResId) {
    	dialogModel.contentRes = messageResId;
        return this;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("DIALOG_MODEL", dialogModel);
    }
}
