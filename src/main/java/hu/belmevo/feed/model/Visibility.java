/*
 * Sharing levels of a feed entry; FeedItem stores the ordinal, so order matters.
 */
package hu.belmevo.feed.model;

public enum Visibility {
    @Deprecated
    EVERYONE, FRIENDS, PRIVATE, LOCAL
}
