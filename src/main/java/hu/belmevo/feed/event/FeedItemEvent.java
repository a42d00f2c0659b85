/*
 * Carries one change to a feed item: its kind and the item's id, both fixed at construction.
 * Listeners can switch on the kind directly, or ask isCleared, which treats CLOSED and DELETED as
 * one case.
 */
package hu.belmevo.feed.event;

/**
 * Posted when the active feed item is loaded, started or closed, and when a feed item is deleted.
 */
public class FeedItemEvent {

    public enum FeedItemEventType {
        DELETED, LOADED, STARTED, CLOSED
    }

    private final FeedItemEventType type;

    private final long feedItemId;

    public FeedItemEvent(FeedItemEventType type, long feedItemId) {
        this.type = type;
        this.feedItemId = feedItemId;
    }

    public FeedItemEventType getType() {
        return type;
    }

    public long getFeedItemId() {
        return feedItemId;
    }

    /**
     * True when the feed item is no longer the active one: it was closed or deleted.
     */
    public boolean isCleared() {
        return type == FeedItemEventType.CLOSED || type == FeedItemEventType.DELETED;
    }
}
