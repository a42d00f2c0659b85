/*
 * Offers one shared instance; the private constructor blocks creating others.
 */
package com.dordalix.sdk.bundle.event;

public class SharedInstanceHolder {
    public static SharedInstanceHolder INSTANCE = new SharedInstanceHolder();

    private SharedInstanceHolder() {
    }
}
