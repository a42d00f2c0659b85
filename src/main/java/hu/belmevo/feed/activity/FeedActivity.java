package hu.belmevo.feed.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.table.FeedItemTable;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.resource.ResourceFactory;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.DeleteFeedItemController;
import hu.belmevo.feed.FeedItemFilter;
import hu.belmevo.feed.ShareTarget;
import hu.belmevo.feed.TrailerFetchTask;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.feed.adapter.FeedListAdapter;
import hu.belmevo.feed.event.FeedItemEvent;
import hu.belmevo.feed.menu.FeedMenuHandler;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.FeedItemType;
import hu.belmevo.remote.RemoteService;

import javax.inject.Inject;

/**
 * Diary screen that lists feed items and routes per-item menu actions: 2D view, 3D trailer, email
 * share and delete. It also receives trailer lookup results through TrailerFetchCallback.
 */
public class FeedActivity extends BaseBelmeVoActivity
        implements TrailerFetchTask.TrailerFetchCallback, FeedMenuHandler {

    private static final String TAG = FeedActivity.class.getCanonicalName();
    private ListView listView;

    @Inject
    DatabaseProvider databaseProxy;

    @Inject
    FeedDao daoFeed;

    @Inject
    RemoteService remoteService;

    @Inject
    ResourceFactory resourceFactory;

    @Inject
    ImageProvider imageProvider;

    @Inject
    DeviceInfo device;

    @Inject
    DeleteFeedItemController feedDeleteController;

    @Inject
    FeedItemFilter shareController;

    private FeedListAdapter adapter;

    private static boolean sEnabled;

    /**
     * Passes DeliveryMode.NORMAL and a toolbar that carries the navigation drawer. The meaning of
     * the boolean is set by BaseBelmeVoActivity.
     */
    public FeedActivity() {
        super(DeliveryMode.NORMAL, true, BaseBelmeVoActivity.ToolbarMode.TOOLBAR_WITH_NAVIGATION_DRAWER);
    }

    /**
     * Only DELETED events cause a requery. Other event types leave the current cursor in place.
     */
    public void onEventMainThread(FeedItemEvent event) {
        if (event.getType() == FeedItemEvent.FeedItemEventType.DELETED) {
            refreshFeedList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feed);
        this.listView = (ListView) findViewById(R.id.lstFeed);

        // The media manager is started before the adapter is built.
        belmeVo.getMediaManager().start();

        setupActionBar();

        // The device id passed here is the same one bound in queryFeedItems, so the adapter sees
        // the same owner identity as the query.
        adapter = new FeedListAdapter(this, queryFeedItems(), device.getDeviceId(), databaseProxy,
                remoteService, resourceFactory, imageProvider, daoFeed, FeedActivity.this);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(adapter.getFooterView());
        listView.setAdapter(adapter);
    }

    public void setupActionBar() {
        // DISPLAY_SHOW_TITLE
        actionBar.setDisplayOptions(8);
        super.setupToolbar(true, false);
        actionBar.setTitle(R.string.diary);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private Cursor queryFeedItems() {
        // Produces "flags=0 OR owner_id IN(?)". Rows with flags 0 are listed for everyone, and
        // other rows only when owner_id equals this device's id.
        StringBuilder whereClause = new StringBuilder("flags").append("=0 OR ").append("owner_id")
                .append(" IN(?)");
        String[] bindings = { device.getDeviceId() };
        // managedQuery ties the cursor to the activity lifecycle. Results are newest first by
        // creation_time.
        return managedQuery(ProviderContract.feedItemUri, FeedItemTable.COLUMNS, whereClause
                .toString(), bindings, "creation_time DESC");
    }

    @Override
    protected int getMenuId() {
        return R.id.menu_diary;
    }

    @Override
    public void handleMenuItem(MenuItem item, FeedItem feedItem) {
        String feedItemUuid = feedItem.getUuid();
        // Items are matched by menu id. An id not handled here is ignored.
        if (item.getItemId() == R.id.menuRoute2d) {
            Intent intent = new Intent(this, FeedItem2DViewActivity.class);
            // Only the rating type sets isRating to true. The 2D activity looks the item up
            // through the uuid extra.
            boolean isRating = feedItem.getType() == FeedItemType.rating;
            intent.putExtra("isRating", isRating);
            intent.putExtra("uuid", feedItemUuid);
            startActivity(intent);
        } else if (item.getItemId() == R.id.menuRoute3d) {
            openRoute3d(feedItemUuid);
        } else if (item.getItemId() == R.id.menuShareEmail) {
            shareFeedItem(feedItem, ShareTarget.EMAIL);
        } else if (item.getItemId() == R.id.menuDelete) {
            feedDeleteController.confirmDelete(feedItem);
        }
    }

    private void shareFeedItem(FeedItem feedItem, ShareTarget shareTarget) {
        performShare(feedItem, shareTarget);
    }

    private void performShare(FeedItem feedItem, ShareTarget shareTarget) {
        shareController.matches(feedItem, shareTarget);
    }

    private void openRoute3d(String feedItemUuid) {
        // The lookup runs asynchronously and reports back through onTrailerFound or onFailure on
        // this activity.
        TrailerFetchTask task = new TrailerFetchTask(remoteService, this);
        task.execute(feedItemUuid);
    }

    @Override
    public void onTrailerFound(String result) {
        // Both null and empty results count as not ready and show the not-ready dialog instead of
        // opening a link.
        if (!TextUtils.isEmpty(result)) {
            // The trailer id is appended as the value of v, so it must already be safe to place in
            // a URL. The other parameters fix how the player behaves.
            Uri trailerUri = Uri.parse("http://www.youtube.com/watch?" + "modestbranding=1&autoplay=1&fs=1&showinfo=0&rel=0&v="
                + result);
            startActivity(new Intent(Intent.ACTION_VIEW, trailerUri));
        } else {
            showRoute3dNotReady();
        }
    }

    public void showRoute3dNotReady() {
        AlertDialogFragment dialog = new AlertDialogFragment()
                .setMessageResId(R.string.feed_item_3d_not_ready)
                .setTitleResId(R.string.video_id_not_ready_title);

        showDialog(dialog);
    }

    @Override
    public void onFailure() {
        Log.d(TAG, "onFeedItemNotFound");
        showFeedItemNotFound();
    }

    private void showFeedItemNotFound() {
        AlertDialogFragment dialog = new AlertDialogFragment()
                .setMessageResId(R.string.feed_item_not_found);

        showDialog(dialog);
    }

    private void refreshFeedList() {
        // The old cursor is released from managed handling before the new managed query replaces
        // it in the adapter. Otherwise the activity would keep managing cursors that are no longer
        // shown.
        stopManagingCursor(adapter.getCursor());
        adapter.setCursor(queryFeedItems());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
