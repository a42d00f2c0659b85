/*
 * Runs a full data reset for an activity: after a confirmation dialog, startReset runs a
 * background task that trims preferences and deletes the database and app directories while a
 * progress dialog is shown. Success shows a completion dialog and posts an event on the
 * application bus; failure calls dismiss and returns home. The inherited state field records the
 * pending step so restoreState can replay it.
 */
package hu.belmevo.reset;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;

import de.greenrobot.event.EventBus;

import hu.belmevo.HomeActivityController;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.dialogs.ResetCompleteAlertDialog;
import hu.belmevo.fragment.dialogs.ResetConfirmDialog;
import hu.belmevo.log.flurry.params.ParamSet;
import hu.belmevo.map.skobbler.Scout;

import javax.inject.Inject;
import javax.inject.Named;

public class ResetControllerImpl extends EventActivityController implements ResetController {

    static final String TAG = ResetController.class.getCanonicalName();

    private final DatabaseProvider database;

    private final SharedPreferences preferences;

    private final FileSystem fileManager;

    private final EventBus appEventBus;

    private final Scout scout;

    @Inject
    public ResetControllerImpl(final Activity activity,
                               final FragmentHelper fragmentHelper,
                               final DatabaseProvider database,
                               final SharedPreferences preferences,
                               final FileSystem fileManager,
                               final EventBus appEventBus,
                               final @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus,
                               final Scout scout) {
        // The activity-scoped bus and the fixed tag resetTag go to the superclass; the application
        // bus is kept here for the completion event.
        super(activity, fragmentHelper, activityEventBus, "resetTag");
        this.database = database;
        this.preferences = preferences;
        this.fileManager = fileManager;
        this.appEventBus = appEventBus;
        this.scout = scout;
    }

    @Override
    public void startReset() {
        // reset running
        state = 1;
        // A new task is made on each call because an AsyncTask instance can run only once;
        // restoreState depends on this to start the reset again.
        new ResetTask().execute();
    }

    @Override
    public void confirmReset() {
        showConfirmDialog();
    }

    @Override
    public void cancel() {
        // no pending reset step
        state = 0;
    }

    public void showConfirmDialog() {
        // waiting for the user's confirmation
        state = 3;
        showDialog(new ResetConfirmDialog());
    }

    protected void showProgress() {
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setMessageResId(R.string.reset_in_progress);
        // Not cancelable, so the user cannot dismiss the progress dialog while files are being
        // deleted.
        fragment.setCancelable(false);
        showDialog(fragment);
    }

    protected void showCompleteDialog() {
        // reset finished, the user still has to go home
        state = 2;
        showDialog(new ResetCompleteAlertDialog());
    }

    protected void onResetResult(final Boolean resetSuccess) {
        // ResetTask only ever returns true or false, so unboxing resetSuccess never meets null
        // here.
        if (resetSuccess) {
            showCompleteDialog();
            // log the reset event to Flurry
            appEventBus.post(new ParamSet());
        } else {
            dismiss();
            goHome();
        }
    }

    @Override
    public void goHome() {
        HomeActivityController.goHome(activity);
    }

    @Override
    protected void restoreState(final Bundle bundle) {
        // Replays the recorded step: case 1 runs the whole reset again from the start, as nothing
        // records how far the earlier task got; 0 or any other value does nothing.
        switch(state) {
            case 1:
                startReset();
                break;
            case 2:
                showCompleteDialog();
                break;
            case 3:
                showConfirmDialog();
                break;
            default:

        }
    }

    private void performReset() {
        // Preferences are trimmed and committed before any deletion, so if a later step throws,
        // the trimmed preferences stay as written.
        preservePreferences();

        // The database is closed before deleteDatabase removes its file by name.
        database.close();
        activity.deleteDatabase("belmevo.files.db");
        fileManager.deletePackageDir();
        fileManager.deleteFilesDir();
    }

    private void preservePreferences() {
        // The six kept values are read before clear; a missing key comes back as its default, so
        // after the reset it holds that default, such as 0 for appRatingLastAsked.
        final SharedPreferences.Editor editor = preferences.edit();
        // settings that are kept across the reset
        final long clientLastRegistered = preferences.getLong("CLIENT_LAST_REGISTERED", 0);
        final int numBundleDownloaded = preferences.getInt("num_bundle_downloaded", 0);
        final String deviceId = preferences.getString("DEVICE_ID", null);
        final boolean appRatingShouldBeShown = preferences.getBoolean("appRatingShouldBeShown", false);
        final boolean appRatingUserIsRetained = preferences.getBoolean("appRatingUserIsRetained", false);
        final long appRatingLastAsked = preferences.getLong("appRatingLastAsked", 0);
        // On commit the clear is applied before the puts, so exactly these seven keys are left.
        editor.clear();
        editor.putLong("CLIENT_LAST_REGISTERED", clientLastRegistered);
        editor.putInt("num_bundle_downloaded", numBundleDownloaded);
        editor.putString("DEVICE_ID", deviceId);
        editor.putBoolean("appRatingShouldBeShown", appRatingShouldBeShown);
        editor.putBoolean("appRatingUserIsRetained", appRatingUserIsRetained);
        editor.putLong("appRatingLastAsked", appRatingLastAsked);
        // the first run is not repeated after a reset
        editor.putBoolean("first_run", false);
        // commit writes synchronously, which suits this method running on the task's background
        // thread ahead of the deletions.
        editor.commit();
    }

    /**
     * Runs performReset off the main thread, while onPreExecute and onPostExecute run on the main
     * thread, where the dialogs are shown.
     */
    private class ResetTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Any Throwable, errors included, is logged to Crashlytics and reported as false
            // rather than ending the task.
            try {
                performReset();
            } catch (Throwable e) {
                Crashlytics.logException(e);
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean deleted) {
            onResetResult(deleted);
        }

    }

}
