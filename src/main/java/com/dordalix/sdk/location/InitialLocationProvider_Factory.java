/*
 * Dagger Factory that builds a new InitialLocationProvider around the LocationManager from its
 * provider on each get call.
 */
package com.dordalix.sdk.location;

import android.location.LocationManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InitialLocationProvider_Factory implements Factory<InitialLocationProvider> {
    private static final boolean $assertionsDisabled;
    private final Provider<LocationManager> locationManagerProvider;

    static {
        // Fixed to true, so the null check in the constructor never throws.
        $assertionsDisabled = true;
    }

    public InitialLocationProvider_Factory(Provider<LocationManager> locationManagerProvider) {
        if (!$assertionsDisabled && locationManagerProvider == null) {
            throw new AssertionError();
        } else {
            this.locationManagerProvider = locationManagerProvider;
        }
    }

    @Override
    public InitialLocationProvider get() {
        // The manager provider is asked again on every call; nothing is cached here.
        return new InitialLocationProvider(this.locationManagerProvider.get());
    }

    public static Factory<InitialLocationProvider> create(Provider<LocationManager> locationManagerProvider) {
        return new InitialLocationProvider_Factory(locationManagerProvider);
    }
}
