/*
 * Runs the email share of a feed item for an activity and allows one share at a time:
 * pendingFeedItem is non-null while a share is in progress. An item already uploaded is emailed at
 * once. Otherwise an upload task from the factory runs on the executor and reports back through
 * onUploadSucceeded or onUploadFailed. Both outcomes set state back to 0, post a FeedShareEvent
 * carrying the pending item on the app event bus, clear that item and show a dialog where needed.
 */
package hu.belmevo.feed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.feed.event.FeedShareEvent;
import hu.belmevo.feed.model.FeedItem;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

public class FeedItemShareControllerImpl extends EventActivityController implements
                                                                                   FeedItemFilter,
                                                                                   FeedItemUploadTask.FeedItemUploadListener {
    private static final String TAG = FeedItemShareControllerImpl.class.getSimpleName();

    private final FeedItemExporter feedItemStore;

    private final FeedItemShareTaskFactory shareTaskFactory;

    private final FeedDao feedItemDao;

    private final EventBus appEventBus;

    /**
     * Set when a share starts and cleared when it ends; isSharing checks whether it is set.
     */
    private FeedItem pendingFeedItem;

    /**
     * True when the item was already uploaded at the start. In that case success shows no dialog.
     */
    private boolean feedItemSaved;

    private Executor executor;

    @Inject
    public FeedItemShareControllerImpl(Activity activity, FeedItemExporter feedItemStore,
                                       FragmentHelper fragmentHelper,
                                       FeedItemShareTaskFactory shareTaskFactory,
                                       FeedDao feedItemDao, EventBus appEventBus,
                                       @Named("ACTIVITY_EVENT_BUS")
                                       EventBus eventBus,
                                       Executor executor) {
        super(activity, fragmentHelper, eventBus, "FeedDialog");
        this.feedItemStore = feedItemStore;
        this.shareTaskFactory = shareTaskFactory;
        this.feedItemDao = feedItemDao;
        this.appEventBus = appEventBus;
        this.executor = executor;
    }

    @Override
    public boolean matches(FeedItem item, ShareTarget target) {
        // Returns true only when a share was started. A call made while another share is pending
        // is refused and returns false.
        boolean accept = false;
        if (this.isSharing()) {
            Log.d(TAG, "Refused to start sharing. A sharing is already in progress.");
        } else {
            Log.d(TAG, "Starting sharing feed-item: " + item.getUuid() + ". Target: " + target);
            pendingFeedItem = item;
            state = 1;
            ShareTarget shareTarget = target;
            // Every target, including ones other than EMAIL, takes the email path, and the task is
            // always created with EMAIL.
            switch (shareTarget) {
                case EMAIL:
                default:
                    // An item already on the server is shared right away, otherwise it is uploaded first.
                    if (feedItemDao.isUploaded(item.getLocalId())) {
                        feedItemSaved = true;
                        sendFeedItem(pendingFeedItem);
                    } else {
                        feedItemSaved = false;
                        executeShareTask(ShareTarget.EMAIL);
                    }

                    accept = true;
            }
        }

        return accept;
    }

    private void sendFeedItem(FeedItem item) {
        feedItemStore.shareWith(activity, item);
        // An item that is already uploaded has no task, so success is reported directly right
        // after the email is composed.
        onUploadSucceeded(item, ShareTarget.EMAIL);
    }

    private void executeShareTask(ShareTarget target) {
        shareTaskFactory.createTask(pendingFeedItem, target, this, tag).executeOnExecutor(executor,
                new Void[0]);
    }

    @Override
    public void onUploadSucceeded(FeedItem feedItem, ShareTarget target) {
        Log.d(TAG, "Sharing completed for feed-item: " + feedItem.getUuid());
        state = 0;
        if (!feedItemSaved) {
            this.showSuccessDialog();
        }

        // Must run before clearPendingItem, because the event is built from pendingFeedItem; in
        // the reverse order the event would carry null.
        this.postShareResult(target, true);
        this.clearPendingItem();
    }

    private void postShareResult(ShareTarget target, boolean succeeded) {
        appEventBus.post(new FeedShareEvent(target, succeeded, pendingFeedItem));
    }

    private void showSuccessDialog() {
        this.showDialog(new AlertDialogFragment()
                .setMessageResId(R.string.feed_item_share_succeeded));
    }

    @Override
    public void onUploadFailed(FeedItem feedItem, Throwable ex, ShareTarget target) {
        Log.e(TAG, "Sharing failed for feed-item: " + feedItem.getUuid(), ex);
        state = 0;
        this.postShareResult(target, false);
        this.clearPendingItem();
        // InsufficientContentException is what FeedControllerImpl.upload throws for short or
        // content-free tracks. It gets its own dialog, and other errors get the generic failure
        // dialog.
        if (ex instanceof InsufficientContentException) {
            this.showDullErrorDialog();
        } else {
            this.showFailureDialog();
        }

    }

    private void showDullErrorDialog() {
        // The 500 formatted into the message matches the threshold in
        // FeedControllerImpl.buildSharedFeed, so changing one without the other makes the message
        // wrong.
        String message = String.format(activity.getResources().getString(R.string
                .feed_item_share_dull_error), 500);
        this.showDialog(new AlertDialogFragment().setPositiveButton(message).setTitleResId(R
                .string.no_content_to_share_title));
    }

    private void showFailureDialog() {
        this.showDialog(new AlertDialogFragment().setMessageResId(R.string
                .feed_item_share_failed).setTitleResId(R.string.unable_to_share));
    }

    public boolean isSharing() {
        return null != pendingFeedItem;
    }

    private void clearPendingItem() {
        pendingFeedItem = null;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // A state of 1 on restore means a share was in progress. The dialog is dismissed rather
        // than resumed.
        if (state == 1) {
            this.dismiss();
        }

    }
}
