/*
 * Confirmation dialog that asks whether a tour already in progress should restart or continue, and
 * hands the answer to the injected StartTourControllerImpl.
 */
package hu.belmevo.tour.controller;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class RestartTourDialog extends ConfirmationDialogFragment implements DialogInterface.OnClickListener {

    @Inject
    StartTourControllerImpl startTourController;

    /**
     * The negative button is labelled restart and the positive one continue, matching the
     * overrides below.
     */
    public RestartTourDialog() {
        setTitleResId(R.string.restart_tour_title);
        setMessageResId(R.string.tour_in_progress);
        setNegativeButtonResId(R.string.restart_button);
        setPositiveButtonResId(R.string.continue_button);
    }

    /**
     * Relies on startTourController having been injected before any button is pressed.
     */
    @Override
    protected void onNegative() {
        startTourController.restartTour();
    }

    /**
     * Keeps the tour's saved position and just reopens the tour map.
     */
    @Override
    protected void onPositive() {
        startTourController.continueTour();
    }

}
