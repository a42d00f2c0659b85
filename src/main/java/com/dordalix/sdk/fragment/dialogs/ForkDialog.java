/*
 * Non-cancelable choice dialog built from a ForkItem that reports the answer as a TimeWindowState
 * carrying the fork node id, the alternative node id and a flag. The positive button sends true;
 * the negative button, made the cancel code, reaches onCancel and sends false. The two ids live in
 * fields rather than in the dialog model, so they are saved and restored under their own keys
 * alongside the model.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dordalix.sdk.tour.model.ForkItem;
import com.dordalix.sdk.tour.value.TimeWindowState;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class ForkDialog extends ConfirmationDialogFragment implements DialogInterface.OnClickListener {
    
    private static final String FORK_NODE_ID_KEY = "forkNodeId";
    private static final String ALT_NODE_ID_KEY = "altNodeId";
    @Inject
    EventBus eventBus;
    private long forkNodeId;
    private long altNodeId;
    
    public ForkDialog() {
        super();
        setCancelable(false);
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
    }
    
    /**
     * Copies the texts into the model and the ids into fields; item and its alternative node must
     * be non-null, or getId throws.
     */
    public static ForkDialog fromTourNode(ForkItem item) {
        ForkDialog dialog = new ForkDialog();
        dialog.setPositiveButton(item.getButtonText());
        dialog.setTitle(item.getTitle());
        dialog.setMessage(item.getMessage());
        dialog.forkNodeId = item.getNodeId();
        dialog.altNodeId = item.getAlternativeNode().getId();
        return dialog;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The ids are written before the superclass saves the model; both use separate keys, so
        // the order does not matter.
        outState.putLong(FORK_NODE_ID_KEY, forkNodeId);
        outState.putLong(ALT_NODE_ID_KEY, altNodeId);
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored here, after onCreate has restored the model, and before any click can post the
        // ids.
        if (savedInstanceState != null) {
            forkNodeId = savedInstanceState.getLong(FORK_NODE_ID_KEY);
            altNodeId = savedInstanceState.getLong(ALT_NODE_ID_KEY);
        }
        return super.onCreateDialog(savedInstanceState);
    }
    
    @Override
    protected void onPositive() {
        postResult(true);
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        postResult(false);
    }
    
    /**
     * Both outcomes share this path, so the event differs only in the enabled flag.
     */
    private void postResult(boolean enabled) {
        eventBus.post(new TimeWindowState(forkNodeId, altNodeId, enabled));
    }
}
