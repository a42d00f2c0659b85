/*
 * Uploads one feed item in the background while a progress dialog is shown, then reports the
 * outcome. doInBackground exports and uploads the item, then writes its visibility and upload time
 * to its feed_item row and notifies observers of its URI. Errors are returned rather than thrown,
 * so onPostExecute on the main thread chooses between a close-track dialog, an optional email
 * share, and a failure callback.
 */
package hu.belmevo.feed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.BelmeVoDatabaseHelper;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.Visibility;
import hu.belmevo.fragment.dialogs.CloseTrackDialog;

public class FeedItemUploadTask extends AsyncTask<Void, Void, Throwable> {
  private final FeedItem feedItem;
  private final ShareTarget shareTarget;
  private final Activity activity;
  private final FeedItemUploadListener listener;
  private final FeedItemExporter exporter;
  private final DatabaseProvider databaseHelper;
  private final String tag;
  private final FragmentHelper fragmentHelper;

  public FeedItemUploadTask(FeedItem feedItem, ShareTarget shareTarget,
                            Activity activity, FeedItemUploadListener listener,
                            FeedItemExporter exporter,
                            DatabaseProvider databaseHelper,
                            String tag, FragmentHelper fragmentHelper) {
    this.feedItem = feedItem;
    this.shareTarget = shareTarget;
    this.activity = activity;
    this.listener = listener;
    this.exporter = exporter;
    this.databaseHelper = databaseHelper;
    this.fragmentHelper = fragmentHelper;
    this.tag = tag;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    showProgress();
  }

  private void showProgress() {
    fragmentHelper.replaceFragmentWithTag(
        tag,
        new ProgressDialogFragment().setMessageResId(R.string.uploading));
  }

  /**
   * Any Throwable, from the export through the database update, is caught and becomes the task
   * result; null means every step completed.
   */
  @Override
  protected Throwable doInBackground(Void... args) {
    try {
      exporter.export(feedItem);

      ContentValues contentValues = new ContentValues();
      // The in-memory item is changed before the upload, so after a failed upload it stays private
      // in memory while its database row is not updated.
      if (Visibility.LOCAL == feedItem.getVisibility()) {
        feedItem.setVisibility(Visibility.PRIVATE);
      }
      contentValues.put("visibility", feedItem.getVisibility().ordinal());

      exporter.upload(feedItem);

      // The time is read after upload returns, so it records completion; it is set on the item and
      // queued for the same row update.
      long uploadTime = System.currentTimeMillis();
      feedItem.setUploadTime(uploadTime);
      contentValues.put("upload_time", uploadTime);

      SQLiteDatabase db = databaseHelper.getReadableDatabase();

      long localId = feedItem.getLocalId();
      BelmeVoDatabaseHelper.updateById(db, "feed_item", contentValues, localId);

      // Observers of this item's URI are told only after the row update, so a reload sees both new
      // columns.
      activity.getContentResolver().notifyChange(
          ProviderContract.buildFeedItemUri(localId), null);

      return null;
    } catch (Throwable throwable) {
      return throwable;
    }
  }

  @Override
  protected void onPostExecute(Throwable result) {
    onUploadFinished(result);
  }

  /**
   * Once the activity is finishing, nothing happens here: the progress dialog is not removed and
   * the listener is not called.
   */
  protected void onUploadFinished(Throwable error) {
    if (!activity.isFinishing()) {
      fragmentHelper.removeFragmentByTag(tag);
      if (error == null) {
        // A published item gets the close-track dialog in the same tag slot instead of a success
        // callback; the boolean tells the dialog whether the target was email.
        if (feedItem.isPublished()) {
          showCloseTrackDialog();
        } else {
          exportThenNotify();
        }
      } else {
        listener.onUploadFailed(feedItem, error, shareTarget);
      }
    }
  }

  private void showCloseTrackDialog() {
    showFragment(CloseTrackDialog.newInstance(feedItem,
        ShareTarget.EMAIL == shareTarget));
  }

  private void showFragment(DialogFragment fragment) {
    fragmentHelper.replaceFragmentWithTag(
        tag,
        fragment);
  }

  /**
   * Only an email target triggers the exporter's share step, and that step runs before the success
   * callback.
   */
  private void exportThenNotify() {
    if (ShareTarget.EMAIL == shareTarget) {
      exporter.shareWith(activity, feedItem);
    }
    listener.onUploadSucceeded(feedItem, shareTarget);
  }

  public interface FeedItemUploadListener {
    void onUploadSucceeded(FeedItem feedItem, ShareTarget shareTarget);

    void onUploadFailed(FeedItem feedItem, Throwable throwable, ShareTarget shareTarget);
  }
}
