/*
 * Pair of calls that start and end location registration for LocationService.
 */
package com.dordalix.sdk.location;

public interface LocationRegistration {
    void register();

    void unregister();
}
