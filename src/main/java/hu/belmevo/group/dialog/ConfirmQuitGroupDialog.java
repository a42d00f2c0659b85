/*
 * Confirmation dialog for quitting the current group, worded by whether the local member leads the
 * group; confirming leaves the group, clears queued media and closes the host activity.
 */
package hu.belmevo.group.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.media.MediaQueue;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.TravelerGroup.GroupState;

import javax.inject.Inject;

public class ConfirmQuitGroupDialog extends ConfirmationDialogFragment {

    @Inject TravelerGroup travelerGroup;
    @Inject MediaQueue mediaQueue;

    @Inject Handler handler;

    public ConfirmQuitGroupDialog() {
        super();
        setNegativeButtonResId(R.string.cancel);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        GroupState state = travelerGroup.getState();

        // With no group state, only the cancel button set in the constructor is configured, and
        // the title, message and positive button keep their earlier values.
        if (state != null) {
            boolean isLeader = state.isLeader();

            setTitleResId(isLeader ? R.string.dismiss_group : R.string.leave_group);
            setPositiveButtonResId(isLeader ? R.string.dismiss : R.string.leave);
            setMessageResId(isLeader ? R.string.dismiss_group_msg : R.string.leave_group_msg);
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected void onPositive() {
        travelerGroup.leaveGroup();
        mediaQueue.clear();
        // The activity is captured before posting because getActivity can return null once the
        // fragment is detached. finish runs 50 ms later on the injected handler, after leaveGroup
        // and clear have already been called.
        final FragmentActivity activity = getActivity();
        handler.postDelayed(new Runnable() {
            public void run() {
                activity.finish();
            }
        }, 50);
    }

}
