/*
 * Shared base for the lost-connection dialog. It fixes the title, the Retry button and the
 * non-cancelable behaviour, picks the message and negative label by role, and hands retry handling
 * to subclasses through a delayed onRetry.
 */
package hu.belmevo.group.dialog;

import android.os.Handler;

import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.group.TravelerGroup;

import javax.inject.Inject;

public abstract class DisconnectedFromGroupDialogBase
        extends ConfirmationDialogFragment {

    @Inject FragmentHelper fragmentHelper;
    @Inject TravelerGroup travelerGroup;

    @Inject Handler handler;

    protected DisconnectedFromGroupDialogBase() {
        super();
        setTitleResId(R.string.you_are_not_connected_to_the_internet);
        setPositiveButtonResId(R.string.retry);
        // Because the dialog is not cancelable, back presses and outside taps cannot dismiss it,
        // and the user must choose Retry or the negative action.
        setCancelable(false);
    }

    public void showSyncState(boolean leader) {
        if (leader) {
            setMessageResId(R.string.not_synced_with_your_friends_master);
            setNegativeButtonResId(R.string.dismiss);
        } else {
            setMessageResId(R.string.not_synced_with_your_friends_slave);
            setNegativeButtonResId(R.string.leave);
        }
    }

    private final Runnable retryTask = new Runnable() {

        @Override
        public void run() {
            onRetry();
        }

    };

    /**
     * Retry is delayed 200 ms on the injected handler through the single retryTask instance, which
     * calls the subclass's onRetry.
     */
    @Override
    protected void onPositive() {
        handler.postDelayed(retryTask, 200);
    }

    protected abstract void onRetry();

    protected void showDisconnectedDialog() {
        fragmentHelper.replaceFragmentWithTag("DISCONNECTED_FROM_GROUP", this);
    }

}
