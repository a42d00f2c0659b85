/*
 * Deletes one feed item in three steps: a confirmation dialog, a background task and a progress
 * dialog. The inherited state field records the current step so the flow can resume after the
 * activity is recreated. confirmDelete stores the item and asks for confirmation.
 * deleteInBackground runs the task, which sets state 1, shows progress and calls the exporter's
 * writeGpx off the main thread. It then dismisses the dialog, resets state to 0 and posts DELETED
 * on the app bus if that call did not throw. saveState keeps only the item's id, and restoreState
 * reloads the row and reopens the matching step.
 */
package hu.belmevo.feed;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.table.FeedItemTable;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.event.FeedItemEvent;
import hu.belmevo.feed.event.FeedItemEvent.FeedItemEventType;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.fragment.dialogs.DeleteFeedItemDialog;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Controller responsible for handling deletion of a feed item.
 */
public class DeleteFeedItemController extends EventActivityController {

    private final DatabaseProvider databaseHelper;

    private final FeedItemExporter feedItemDeleter;

    private final EventBus appEventBus;

    @Inject
    public DeleteFeedItemController(Activity activity, FragmentHelper fragmentHelper,
                                   DatabaseProvider databaseHelper,
                                   EventBus appEventBus,
                                   @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus,
                                   FeedItemExporter feedItemDeleter) {
        // Dialogs use the activity bus passed to the superclass here, while the DELETED result
        // goes out on the separate app bus stored below.
        super(activity, fragmentHelper, activityEventBus, "feedItemDialogs");
        this.databaseHelper = databaseHelper;
        this.feedItemDeleter = feedItemDeleter;
        this.appEventBus = appEventBus;
    }

    DeleteFeedItemTask feedItemTask;

    /**
     * Set by confirmDelete or reloaded in restoreState. The task reads it on a worker thread, so
     * it must be non-null before deleteInBackground runs.
     */
    FeedItem feedItem;

    private void showDeleteDialog() {
        showDialog(new DeleteFeedItemDialog());
    }

    private void showProgressDialog() {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        progressDialog.setMessageResId(R.string.deleting_feed_item);
        progressDialog.setCancelable(false);
        showDialog(progressDialog);
    }

    public void confirmDelete(FeedItem feedItem) {
        this.feedItem = feedItem;
        // 2: waiting for confirmation
        state = 2;

        showDeleteDialog();
    }

    /**
     * Starts deleting the feed item in background.
     */
    public void deleteInBackground() {
        // An AsyncTask instance can run only once, so each call creates a fresh task; restoring in
        // state 1 therefore starts the work again from the beginning.
        feedItemTask = new DeleteFeedItemTask();
        feedItemTask.execute();
    }

    @Override
    public void saveState(Bundle state) {
        super.saveState(state);
        if (feedItem != null) {
            // Only the id is saved. With no item nothing is written, and restore then reads the
            // default of -1.
            state.putLong("feedItem", feedItem.getLocalId());
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // The item is loaded before the switch so that a reopened dialog or a restarted task sees
        // it. The value -1 skips loading and leaves feedItem unchanged.
        loadFeedItem(savedInstanceState.getLong("feedItem", -1));


        // State 2 reopens the confirmation dialog, 1 reruns the deletion, and 0 dismisses any
        // leftover dialog. Any other value does nothing.
        switch (state) {
            case 2:
                showDeleteDialog();
                break;
            case 1:
                deleteInBackground();
                break;
            case 0:
                dismiss();
                break;
        }
    }

    private void loadFeedItem(long feedItemId) {
        if (feedItemId != -1) {
            SQLiteDatabase database = databaseHelper.getReadableDatabase();

            // The transaction is marked successful only after the cursor is closed. If no row
            // matches, feedItem keeps whatever value it already had.
            database.beginTransaction();
            try {
                Cursor cursor = database.query("feed_item", FeedItemTable.PROJECTION, "_id=?",
                        new String[]{String.valueOf(feedItemId)}, null, null, null, null);

                try {
                    if (cursor.moveToFirst()) {
                        feedItem = new FeedItem(cursor);
                    }
                } finally {
                    cursor.close();
                }

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

        }
    }

    public void reset() {
        state = 0;
    }

    /**
     * Task that deletes the feed item in the background.
     */
    private class DeleteFeedItemTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            // 1: deletion in progress
            state = 1;
            showProgressDialog();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean success = deleteFeedItem();

            return success;
        }

        protected Boolean deleteFeedItem() {
            try {
                feedItemDeleter.writeGpx(feedItem);
                return true;
            } catch (Throwable t) {
                // Any Throwable is logged with the item id and turned into false, so onPostExecute
                // runs on the main thread whether the call succeeded or failed.
                Log.e(tag, "Failed to delete feed item " + feedItem.getLocalId());
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            onDeleteResult(success);
        }

        protected void onDeleteResult(Boolean success) {
            // The dialog is dismissed and state reset on both success and failure, but only
            // success posts the event carrying the item's id.
            dismiss();
            state = 0;

            if (success) {
                // notify any listeners and pass back the ID deleted
                appEventBus.post(new FeedItemEvent(FeedItemEventType.DELETED, feedItem.getLocalId()));
            }
        }
    }
}
