/*
 * Runs a restore off the main thread as an AsyncTask and reports the outcome to the restore
 * controller. doInBackground catches any Throwable from restore() and returns it as its result.
 * onPostExecute then picks the success or failure hook. Subclasses may override restore() and the
 * hooks, but the final methods fix that order.
 */
package hu.belmevo.purchase.restore;

import android.os.AsyncTask;

import hu.belmevo.purchase.RestoreController;

import javax.inject.Inject;

public class RestorePurchaseTask extends AsyncTask<Void, Void, Throwable> {

    private final RestoreController restoreController;

    private final RestoreBundlesOwnedByThisDeviceStrategy restoreStrategy;

    @Inject
    public RestorePurchaseTask(RestoreController restoreController,
            RestoreBundlesOwnedByThisDeviceStrategy restoreStrategy) {
        this.restoreController = restoreController;
        this.restoreStrategy = restoreStrategy;
    }

    @Override
    protected final Throwable doInBackground(Void... params) {
        // Null stands for success; onPostExecute uses it to choose the callback.
        Throwable error = null;

        try {
            restore();
        } catch (Throwable t) {
            error = t;
        }

        return error;
    }

    protected void restore() throws Exception {
        restoreStrategy.restore();
    }

    @Override
    protected final void onPostExecute(Throwable error) {
        if (error == null) {
            onRestoreSuccess();
        } else {
            onRestoreFailure(error);
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute for a cancelled task, so cancellation is
     * reported as a failure.
     */
    @Override
    protected void onCancelled() {
        restoreController.onRestoreFailed();
    }

    protected void onRestoreSuccess() {
        restoreController.onRestoreSucceeded();
    }

    /**
     * The error is not passed on; the controller only learns that the restore failed.
     */
    protected void onRestoreFailure(Throwable error) {
        restoreController.onRestoreFailed();
    }
}
