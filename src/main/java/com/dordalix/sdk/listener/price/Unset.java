/*
 * Marker value whose private constructor leaves INSTANCE as its only instance.
 */
package com.dordalix.sdk.listener.price;

public final class Unset {

    public static final Unset INSTANCE = new Unset();

    private Unset() {}

}
