/*
 * Constructs DeviceProvider instances. Each get() resolves the SharedPreferences at once but
 * passes the AudioManager and ID-source providers through unresolved. This lets DeviceProvider
 * decide when to call them, and the ID source is then resolved only when no ID is stored. create
 * is a static shortcut for the constructor.
 */
package com.dordalix.sdk.model;

import android.content.SharedPreferences;
import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is a factory for creating DeviceProvider instances.
 */
public final class DeviceProvider_Factory implements Factory<DeviceProvider> {

    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<AudioManager> audioManagerProvider;
    private final Provider<DeviceProvider.DeviceIdSource> idSourceProvider;

    public DeviceProvider_Factory(Provider<SharedPreferences> preferencesProvider,
                                  Provider<AudioManager> audioManagerProvider,
                                  Provider<DeviceProvider.DeviceIdSource> idSourceProvider) {
        // These asserts check nothing unless assertions are enabled at runtime.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert audioManagerProvider != null;
        this.audioManagerProvider = audioManagerProvider;
        assert idSourceProvider != null;
        this.idSourceProvider = idSourceProvider;
    }

    @Override
    public DeviceProvider get() {
        // Every call builds a new DeviceProvider, repeating the preferences lookup and the
        // hashing.
        return new DeviceProvider(preferencesProvider.get(), audioManagerProvider, idSourceProvider);
    }

    public static Factory<DeviceProvider> create(Provider<SharedPreferences> preferencesProvider,
                                                 Provider<AudioManager> audioManagerProvider,
                                                 Provider<DeviceProvider.DeviceIdSource> idSourceProvider) {
        return new DeviceProvider_Factory(preferencesProvider, audioManagerProvider, idSourceProvider);
    }
}
