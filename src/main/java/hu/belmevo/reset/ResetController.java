package hu.belmevo.reset;

/**
 * Steps of the full reset flow, used by the reset dialogs.
 */
public interface ResetController {

    /**
     * Action to begin the reset process
     */
     void startReset();

    /**
     * Asks the user to confirm the reset
     */
     void confirmReset();

    /**
     * Cancellation action that clears the pending reset state
     */
     void cancel();

    /**
     * Action that returns the user to the home screen.
     */
     void goHome();

}
