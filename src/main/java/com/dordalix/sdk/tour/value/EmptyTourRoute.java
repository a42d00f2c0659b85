/*
 * Stateless singleton; the private constructor makes INSTANCE its only value.
 */
package com.dordalix.sdk.tour.value;

public class EmptyTourRoute {

    public static final EmptyTourRoute INSTANCE = new EmptyTourRoute();

    private EmptyTourRoute() {
    }
}
