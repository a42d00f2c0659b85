/*
 * Binds rows of a feed cursor to FeedItemListCellMyView cells. It also keeps a separate footer
 * view that is visible only while the cursor has no rows. The footer is not attached to any list
 * here; getFooterView() hands it out, and data should be swapped through setCursor so the footer
 * stays in step.
 */
package hu.belmevo.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.resource.ResourceFactory;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.feed.menu.FeedMenuHandler;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.view.FeedItemListCellMyView;

import java.util.HashMap;

/**
 * Lists the diary's feed items of the cursor, one cell each with its menu; the footer tells when
 * there are none.
 */
public class FeedListAdapter extends CursorAdapter {

    private final ResourceFactory resourceFactory;

    private final ImageProvider imageProvider;

    private final FeedDao feedDao;

    private final FeedMenuHandler menuHandler;

    private final TextView footerView;

    public FeedListAdapter(Activity activity, Cursor cursor, String deviceId,
                           DatabaseProvider databaseProvider, RemoteService remoteService,
                           ResourceFactory resourceFactory, ImageProvider imageProvider,
                           FeedDao feedDao, FeedMenuHandler menuHandler) {
        // With autoRequery false, content changes do not reload rows by themselves; new data
        // arrives only through setCursor.
        super(activity, cursor, false);
        this.resourceFactory = resourceFactory;
        this.imageProvider = imageProvider;
        this.feedDao = feedDao;
        this.menuHandler = menuHandler;
        footerView = new TextView(activity);
        footerView.setText(R.string.list_empty);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.keyline_1);
        footerView.setPadding(padding, padding, padding, padding);
        // Sets the footer's visibility for the initial cursor, which may already be empty or null.
        updateFooter();
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Shows the rows of a new cursor; the old one is closed.
     */
    public void setCursor(Cursor cursor) {
        changeCursor(cursor);
        // Must follow changeCursor, since getCount() reads the new cursor; a null cursor counts as
        // 0 rows and shows the footer.
        updateFooter();
    }

    private void updateFooter() {
        footerView.setVisibility(getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Each cell gets its own empty HashMap, so nothing stored in one cell's map is seen by
        // another.
        return new FeedItemListCellMyView(context, resourceFactory, imageProvider,
                new HashMap<String, int[]>(), feedDao, menuHandler);
    }

    /**
     * Recycled cells are rebound here with a FeedItem read from the cursor's current row. The cast
     * holds because newView creates only FeedItemListCellMyView.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((FeedItemListCellMyView) view).setFeedItem(new FeedItem(cursor));
    }
}
