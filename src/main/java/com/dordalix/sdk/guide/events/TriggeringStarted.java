/*
 * Event class with one shared instance; posting INSTANCE carries no data beyond the event's type.
 */
package com.dordalix.sdk.guide.events;

/**
 * Posted when POIs come into trigger range.
 */
public class TriggeringStarted {
    /**
     * Shared instance; the private constructor allows no other.
     */
    public static final TriggeringStarted INSTANCE = new TriggeringStarted();

    private TriggeringStarted() {
    }
}
