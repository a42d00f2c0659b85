/*
 * Mirrors DaoActiveFeedItem method for method. The load and the two close calls take a
 * ResultCallback as their first argument instead of returning a value. The two bind calls take no
 * callback and give no result back.
 */
package hu.belmevo.feed.dao;

import com.dordalix.sdk.threading.ResultCallback;
import com.dordalix.sdk.util.Marker;

import hu.belmevo.feed.model.FeedItem;

/**
 * Asynchronous interface to {@link DaoActiveFeedItemImpl}.
 */
public interface DaoActiveFeedItemAsync extends Marker {

    void loadActiveFeedItem(ResultCallback callback);

    void closeFeedItemAndStartNew(ResultCallback callback, FeedItem feedItem);

    void closeFeedItem(ResultCallback callback, FeedItem feedItem);

    void bindFeedItemToCity(long cityId, FeedItem feedItem);

    void bindFeedItemToTour(long tourId, FeedItem feedItem);
}
