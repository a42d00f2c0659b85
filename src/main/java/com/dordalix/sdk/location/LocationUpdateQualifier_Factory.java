/*
 * Dagger factory for LocationUpdateQualifier. create returns one shared factory, while each get
 * builds a new qualifier with its own empty last-location state.
 */
package com.dordalix.sdk.location;

import dagger.internal.Factory;

public final class LocationUpdateQualifier_Factory implements Factory<LocationUpdateQualifier> {
    private static final LocationUpdateQualifier_Factory INSTANCE = new LocationUpdateQualifier_Factory();

    @Override
    public LocationUpdateQualifier get() {
        return new LocationUpdateQualifier();
    }

    public static Factory<LocationUpdateQualifier> create() {
        return INSTANCE;
    }
}
