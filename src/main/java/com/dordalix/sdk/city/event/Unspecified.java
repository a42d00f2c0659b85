/*
 * Marker object with exactly one value, INSTANCE, because its constructor is private.
 */
package com.dordalix.sdk.city.event;

public class Unspecified {
    public static final Unspecified INSTANCE = new Unspecified();

    private Unspecified() {
    }
}
