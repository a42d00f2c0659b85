/*
 * Creates upload tasks for feed items. It holds the activity, exporter, database provider and
 * fragment helper that every task shares, so callers supply only the arguments for one share.
 */
package hu.belmevo.feed;

import android.app.Activity;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.model.FeedItem;

import javax.inject.Inject;

public class FeedItemShareTaskFactory {
  private final Activity activity;
  private final FeedItemExporter exporter;
  private final DatabaseProvider databaseHelper;
  private final FragmentHelper fragmentHelper;

  @Inject
  public FeedItemShareTaskFactory(Activity activity,
      FeedItemExporter exporter,
      DatabaseProvider databaseHelper,
      EventBus eventBus,
      FragmentHelper fragmentHelper) {
    this.activity = activity;
    this.exporter = exporter;
    this.databaseHelper = databaseHelper;
    this.fragmentHelper = fragmentHelper;
  }

  /**
   * Returns a new, unstarted task on each call, because an AsyncTask can execute only once. The
   * tag names the fragment slot that the task's dialogs occupy.
   */
  public FeedItemUploadTask createTask(FeedItem item, ShareTarget shareTarget,
      FeedItemUploadTask.FeedItemUploadListener listener, String tag) {
    return new FeedItemUploadTask(
        item,
        shareTarget,
        activity,
        listener,
        exporter,
        databaseHelper,
        tag,
        fragmentHelper);
  }
}
