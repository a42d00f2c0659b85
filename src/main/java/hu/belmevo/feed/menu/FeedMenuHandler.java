/*
 * A callback that acts on a chosen menu item for a given feed item.
 */
package hu.belmevo.feed.menu;

import android.view.MenuItem;

import hu.belmevo.feed.model.FeedItem;

public interface FeedMenuHandler {

    void handleMenuItem(MenuItem item, FeedItem feedItem);

}
