/*
 * Dagger factory that builds a new MockLocationsEnabled on each get() from the settings provider.
 * It needs no members injector because the class has no injected fields.
 */
package hu.belmevo.location;

import dagger.internal.Factory;

import hu.belmevo.settings.AppSettings;

import javax.inject.Provider;

public final class MockLocationsEnabled_Factory implements Factory<MockLocationsEnabled> {
    private final Provider<AppSettings> settingsProvider;

    public MockLocationsEnabled_Factory(Provider<AppSettings> settingsProvider) {
        // This check only runs with JVM assertions enabled, so a null provider may otherwise fail
        // later in get().
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override public MockLocationsEnabled get() {
        return new MockLocationsEnabled(settingsProvider.get());
    }

    public static Factory<MockLocationsEnabled> create(Provider<AppSettings> settingsProvider) {
        return new MockLocationsEnabled_Factory(settingsProvider);
    }
}
