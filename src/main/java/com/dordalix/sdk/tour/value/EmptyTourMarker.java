/*
 * Stateless singleton whose private constructor leaves INSTANCE as the only instance.
 */
package com.dordalix.sdk.tour.value;

public class EmptyTourMarker {

    public static final EmptyTourMarker INSTANCE = new EmptyTourMarker();

    private EmptyTourMarker() {
    }
}
