package com.dordalix.sdk.guide.events;

/**
 * Stateless event used only through INSTANCE; the private constructor prevents other instances.
 */
public class StartState {

    public static final StartState INSTANCE = new StartState();

    private StartState() {
    }
}
