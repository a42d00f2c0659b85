package com.dordalix.sdk.rating.events;

/**
 * Ratings have been updated
 */

public class RatingChangedEvent {
    /**
     * Shared singleton; the event carries no data, so every post can reuse this one instance.
     */
    public static final RatingChangedEvent INSTANCE = new RatingChangedEvent();

    private RatingChangedEvent() {
        // Prevent outside instantiation
    }
}
