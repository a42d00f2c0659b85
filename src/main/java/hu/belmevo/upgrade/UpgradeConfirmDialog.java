/*
 * Non-cancelable dialog offering to upgrade now or be reminded later, forwarding the choice to the
 * injected UpgradeController.
 */
package hu.belmevo.upgrade;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.resources.AppResources;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class UpgradeConfirmDialog extends ConfirmationDialogFragment implements DialogInterface.OnClickListener {

    @Inject
    UpgradeController controller;

    /**
     * setCancelable(false) keeps Back and outside taps from dismissing the dialog. The cancel code
     * is set to the negative button's id.
     */
    public UpgradeConfirmDialog() {
        setMessageResId(AppResources.StringResources.upgrade_available);
        setPositiveButtonResId(AppResources.StringResources.upgrade_now);
        setNegativeButtonResId(AppResources.StringResources.remind_me_later);
        setCancelable(false);
        setCancelCode(DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * Requires controller to have been injected before the button is pressed.
     */
    @Override
    protected void onPositive() {
        controller.upgradeNow();
    }

    /**
     * There is no onNegative override here; remindLater is reached only through this cancel
     * callback.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        controller.remindLater();
    }

}
