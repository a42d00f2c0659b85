/*
 * Wrapper that may hold a City. of maps null to the shared EMPTY instance, and getCity returns
 * null for EMPTY.
 */
package com.dordalix.sdk.city.event;

import com.dordalix.sdk.city.City;

public class OptionalCity {
    public final static OptionalCity EMPTY = new OptionalCity(null);

    private final City city;

    public static OptionalCity of(City city) {
        return city == null ? EMPTY : new OptionalCity(city);
    }

    private OptionalCity(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }
}
