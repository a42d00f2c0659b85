/*
 * Kinds of feed entry; FeedItem persists the ordinal, so constant order is significant.
 */
package hu.belmevo.feed.model;

public enum FeedItemType {
    tour, roaming, rating
}
