/*
 * Stateless singleton; its single shared instance is exposed as INSTANCE.
 */
package com.dordalix.sdk.tour.value;

public class EmptyTourSession {

    public static final EmptyTourSession INSTANCE = new EmptyTourSession();

    private EmptyTourSession() {
    }
}
