/*
 * Feed list cell that adds a sharing status icon and message to the base cell, along with an
 * options button opening a popup menu and an animated marker for published items. findViews,
 * called from the base constructor, locates the extra views and builds the popup. setFeedItem then
 * fills those views and sets which menu entries are visible. Menu clicks go with the current item
 * to the given FeedMenuHandler, and a Handler message starts the marker animation after
 * setTypeMarker has set it.
 */
package hu.belmevo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.resource.ResourceFactory;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.feed.menu.FeedMenuHandler;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.FeedItemType;

import java.util.Map;

@SuppressLint("ViewConstructor")
public class FeedItemListCellMyView extends FeedItemListCellView implements
        Handler.Callback, PopupMenu.OnMenuItemClickListener {

    private static final String logTag = "FeedItemListCellMyView";

    /**
     * Uses the looper of the thread that constructs the view. It is assigned only after the base
     * constructor, and so after findViews, has run.
     */
    private final Handler handler = new Handler(this);
    private ImageView sharingMarker;
    private TextView sharingInfo;
    private View optionsButton;
    private final FeedDao feedItemDao;
    private final Map<String, int[]> thumbnailSizes;
    private final FeedMenuHandler actionHandler;
    private PopupMenu optionsMenu;
    /**
     * Item last bound by setFeedItem; it is read when a menu entry is clicked.
     */
    private FeedItem feedItem;

    public FeedItemListCellMyView(Context context, ResourceFactory resourceProvider, ImageProvider imageLoader,
            Map<String, int[]> thumbnailSizes, FeedDao feedItemDao,
                                  FeedMenuHandler actionHandler) {
        super(context, resourceProvider, imageLoader);
        this.thumbnailSizes = thumbnailSizes;
        this.feedItemDao = feedItemDao;
        this.actionHandler = actionHandler;
    }

    @Override
    public void setFeedItem(FeedItem feedItem) {
        // Base binding runs first and calls the overridden setTypeMarker, which may queue the
        // animation message.
        super.setFeedItem(feedItem);
        this.feedItem = feedItem;
        optionsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsMenu.show();
            }
        });

        // LOCAL, and any visibility other than FRIENDS or EVERYONE, keeps these defaults.
        int iconId = R.drawable.feed_share_status_local;
        int msg = R.string.feed_item_not_shared;
        switch (feedItem.getVisibility()) {
            case FRIENDS:
                iconId = R.drawable.feed_share_status_friends;
                msg = R.string.feed_item_shared_friends;
                break;

            case EVERYONE:
                iconId = R.drawable.feed_share_status_everyone;
                msg = R.string.feed_item_shared_everyone;
                break;

            default:
                break;
        }
        sharingMarker.setImageResource(iconId);
        sharingInfo.setText(msg);

        updateMenu(feedItem);
    }

    private void updateMenu(FeedItem feedItem) {
        Menu menu = optionsMenu.getMenu();
        // Example: a FRIENDS rating item shows the 2D route entry but hides the 3D one; a LOCAL
        // item hides both.
        boolean isTourOrRoam = feedItem.getVisibility() != hu.belmevo.feed.model.Visibility.LOCAL;

        menu.findItem(R.id.menuRoute2d).setVisible(isTourOrRoam);

        boolean is3DRouteVisible = isTourOrRoam && feedItem.getType() != FeedItemType.rating;
        menu.findItem(R.id.menuRoute3d).setVisible(is3DRouteVisible);

        menu.setGroupVisible(R.id.my, true);
    }

    @Override
    protected void setTypeMarker(FeedItem feedItem) {
        if (feedItem.isPublished()) {
            typeMarker.setImageResource(R.drawable.feed_item_type_active_marker);
            // Starting the animation is deferred to handleMessage, which runs after this call has
            // returned.
            handler.sendEmptyMessage(0);
        } else {
            super.setTypeMarker(feedItem);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (typeMarker.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) typeMarker.getDrawable()).start();
        }
        return true;
    }

    @Override
    protected void findViews() {
        super.findViews();
        // Runs inside the base constructor, before this class's field initializers and constructor
        // body. These fields have no initializers, so the values set here are kept.
        sharingMarker = (ImageView) findViewById(R.id.imgSharingMarker);
        sharingInfo = (TextView) findViewById(R.id.txtSharingInfo);
        optionsButton = findViewById(R.id.optionsButton);

        optionsMenu = new PopupMenu(getContext(), optionsButton);
        optionsMenu.setOnMenuItemClickListener(this);
        optionsMenu.getMenuInflater().inflate(R.menu.feed_item_list_ctx_menu, optionsMenu.getMenu());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false when no handler was given, leaving the click unconsumed.
        if (actionHandler != null) {
            actionHandler.handleMenuItem(item, feedItem);
            return true;
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.feed_item_list_cell_my_view;
    }
}
