/*
 * A predicate that decides whether a feed item suits a share target.
 */
package hu.belmevo.feed;

import hu.belmevo.feed.model.FeedItem;

public interface FeedItemFilter {
  boolean matches(FeedItem feedItem, ShareTarget shareTarget);
}
