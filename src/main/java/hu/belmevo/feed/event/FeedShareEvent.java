/*
 * Reports how sharing one feed item ended: the target it was shared to, whether that worked, and
 * the item itself. All three are set once in the constructor and only read afterwards, so a failed
 * share still carries its target and item.
 */
package hu.belmevo.feed.event;

import hu.belmevo.feed.ShareTarget;
import hu.belmevo.feed.model.FeedItem;

/**
 * Posted when sharing a feed item has finished, successfully or not.
 */
public class FeedShareEvent {

    private final ShareTarget shareTarget;

    private final boolean success;

    private final FeedItem feedItem;

    public FeedShareEvent(ShareTarget shareTarget, boolean success, FeedItem feedItem) {
        this.shareTarget = shareTarget;
        this.success = success;
        this.feedItem = feedItem;
    }

    public ShareTarget getShareTarget() {
        return shareTarget;
    }

    public boolean isSuccess() {
        return success;
    }

    public FeedItem getFeedItem() {
        return feedItem;
    }
}
