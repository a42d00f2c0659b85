/*
 * Asks whether to close a track, holding the feed item in a field for a fresh instance and as an
 * id in the arguments so it can be reloaded from the feed_item table after recreation.
 * onCreateDialog loads the item before the base dialog is built, so the button and cancel paths
 * both have it. Confirming detaches the holder's listener, notifies observers of the item's URI
 * and then shares; cancelling only shares. Sharing optionally hands the item to the exporter and
 * always reports an EMAIL upload success to the injected listener.
 */
package hu.belmevo.fragment.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.table.FeedItemTable;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.FeedItemUploadTask;
import hu.belmevo.feed.ShareTarget;
import hu.belmevo.feed.model.FeedItem;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class CloseTrackDialog extends ConfirmationDialogFragment implements
		DialogInterface.OnClickListener {

	@Inject
	FeedItemUploadTask.FeedItemUploadListener shareListener;
	@Inject
	DatabaseProvider databaseProxy;
	@Inject
	FeedItemHolder activeFeedItemHolder;
	@Inject
	FeedItemExporter feedController;

	private FeedItem feedItem;

	/**
	 * feedItem must be non-null for getLocalId, and a null sendMail would fail when unboxed for
	 * putBoolean.
	 */
	public static CloseTrackDialog newInstance(FeedItem feedItem,
			Boolean sendMail) {
		CloseTrackDialog dialog = new CloseTrackDialog();

		dialog.feedItem = feedItem;

		Bundle args = new Bundle();
		args.putLong("feedItemId", feedItem.getLocalId());
		args.putBoolean("sendMail", sendMail);

		dialog.setArguments(args);

		return dialog;
	}

	public CloseTrackDialog() {
		setMessageResId(R.string.close_track);
		setPositiveButtonResId(R.string.yes);
		setNegativeButtonResId(R.string.no);
		setCancelCode(Integer.valueOf(DialogInterface.BUTTON_NEGATIVE));
	}

	@Override
	protected void onPositive() {
		activeFeedItemHolder.removeListener(null);
		// Notifying the item's content URI lets observers registered on it refresh once the track
		// is closed.
		getActivity()
				.getContentResolver()
				.notifyChange(ProviderContract.buildFeedItemUri(feedItem.getLocalId()), null);
		shareFeedItem();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		shareFeedItem();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		loadFeedItem();
		return super.onCreateDialog(savedInstanceState);
	}

	// Restores the feed item from the database when the dialog was recreated
	private void loadFeedItem() {
		if (feedItem == null) {
			// -1 is returned when the key is absent, so an instance not built through newInstance
			// fails here instead of querying.
			long id = getArguments().getLong("feedItemId", -1);
			if (id == -1) {
				throw new UnsupportedOperationException(
						"feedItemId does not exist");
			}
			SQLiteDatabase db = databaseProxy.getReadableDatabase();
			// The transaction is always ended in finally and marked successful only if the query
			// and cursor handling complete without throwing.
			db.beginTransaction();
			try {
				Cursor c = db.query("feed_item",
						FeedItemTable.columns,
						BaseColumns._ID + "=?",
						new String[] { String.valueOf(id) }, null, null,
						null, null);

				try {
					// With no row for the id, feedItem stays null.
					if (c.moveToFirst()) {
						feedItem = new FeedItem(c);
					}
				} finally {
					c.close();
				}

				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}

	private void shareFeedItem() {
		// Reads false when the flag was never stored.
		if (getSendMail()) {
			feedController.shareWith(getActivity(), feedItem);
		}
		shareListener.onUploadSucceeded(feedItem, ShareTarget.EMAIL);
	}

	public Boolean getSendMail() {
		return getArguments().getBoolean("sendMail");
	}

}
