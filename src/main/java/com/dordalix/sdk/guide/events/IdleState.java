package com.dordalix.sdk.guide.events;

/**
 * Stateless event used only through INSTANCE; the private constructor prevents other instances.
 */
public class IdleState {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }

}
