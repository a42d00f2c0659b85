/*
 * Stateless event used only through the shared INSTANCE; the constructor is private.
 */
package com.dordalix.sdk.guide.events;

public class CompletedState {

    public static final CompletedState INSTANCE = new CompletedState();

    private CompletedState() {
    }
}
