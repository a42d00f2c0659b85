package com.dordalix.sdk.guide.events;

/**
 * Stateless event reached only through INSTANCE; the private constructor blocks other instances.
 */
public class EmptyState {

    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}
