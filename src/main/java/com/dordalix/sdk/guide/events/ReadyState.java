package com.dordalix.sdk.guide.events;

/**
 * Stateless event reached only through INSTANCE; the private constructor blocks other instances.
 */
public class ReadyState {

    public static final ReadyState INSTANCE = new ReadyState();

    private ReadyState() {
    }
}
