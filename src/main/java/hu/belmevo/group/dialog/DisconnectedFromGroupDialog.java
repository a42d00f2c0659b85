/*
 * Dialog shown when the group connection is lost. It words its message by role, pauses the guide
 * while open, retries by re-checking the connection, and leaves the group from the negative
 * button.
 */
package hu.belmevo.group.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dordalix.sdk.guide.GuideController;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.TravelerGroup.GroupState;

import javax.inject.Inject;

public class DisconnectedFromGroupDialog extends DisconnectedFromGroupDialogBase {

    @Inject GuideController guide;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // showSyncState runs before super.onCreateDialog so the message and negative button are
        // set before the base dialog is created. With no state, neither is set and the guide stays
        // as it was.
        GroupState state = travelerGroup.getState();

        if (state != null) {
            showSyncState(state.isLeader());

            guide.setActive(false);
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface diaInterface) {
        super.onDismiss(diaInterface);

        FragmentActivity act = getActivity();
        // The guide is restored only when the host is a BaseBelmeVoActivity. Otherwise it
        // stays inactive after dismissal.
        if(act instanceof BaseBelmeVoActivity) {
            guide.setActive(((BaseBelmeVoActivity) act).isGuideActive());
        }

    }

    /**
     * Runs 200 ms after Retry is pressed. If the group is still disconnected it shows this dialog
     * again; if it has reconnected it does nothing further.
     */
    @Override
    protected void onRetry() {
        if (travelerGroup.getState() == null) {
            return;
        }

        if (travelerGroup.isDisconnected()) {
            showDisconnectedDialog();
        }
    }

    @Override
    protected void onNegative() {
        travelerGroup.leaveGroup();
    }

}
