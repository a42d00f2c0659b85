/*
 * Declares the operations on the active feed item: loading it, closing it with or without starting
 * a new one, and binding it to a city or a tour.
 */
package hu.belmevo.feed.dao;

import com.dordalix.sdk.util.Marker;

import hu.belmevo.feed.model.FeedItem;

public interface DaoActiveFeedItem extends Marker {

    FeedItem loadActiveFeedItem();

    FeedItem closeFeedItemAndStartNew(FeedItem feedItem);

    void closeFeedItem(FeedItem feedItem);

    void bindFeedItemToCity(long cityId, FeedItem feedItem);

    void bindFeedItemToTour(long tourId, FeedItem feedItem);
}
