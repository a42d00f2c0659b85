/*
 * A named ArrayList type for holding feed items, with nothing added.
 */
package hu.belmevo.feed;

import hu.belmevo.feed.model.FeedItem;

import java.util.ArrayList;

public class FeedItemList extends ArrayList<FeedItem> {
}
