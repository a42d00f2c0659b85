/*
 * Stateless singleton; nothing else can construct it besides INSTANCE.
 */
package com.dordalix.sdk.tour.value;

public class EmptyTourStop {

    public static final EmptyTourStop INSTANCE = new EmptyTourStop();

    private EmptyTourStop() {
    }
}
