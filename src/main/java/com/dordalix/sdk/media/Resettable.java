/*
 * Declares a single no-argument reset() for types to implement.
 */
package com.dordalix.sdk.media;

public interface Resettable {
    void reset();
}
