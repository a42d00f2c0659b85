/*
 * Immutable holder for a single long id that is set at construction.
 */
package com.dordalix.sdk.city.event;

public class CityId {
    private final long id;

    public CityId(long id) {
        this.id = id;
    }
}
