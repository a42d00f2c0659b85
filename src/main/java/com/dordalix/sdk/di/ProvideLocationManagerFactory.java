/*
 * Provides a LocationManager by fetching a Context and passing it to
 * AndroidModule.provideLocationManager, rejecting a null result.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.location.LocationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocationManagerFactory implements Factory<LocationManager> {
    private final AndroidModule module;
    /**
     * Held as a Provider rather than a Context, so the Context is resolved at each get() instead
     * of at construction.
     */
    private final Provider<Context> contextProvider;

    public ProvideLocationManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationManager get() {
        return Preconditions.checkNotNull(module.provideLocationManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, taking the same module and Context provider.
     */
    public static Factory<LocationManager> create(AndroidModule module, Provider<Context> contextProvider) {
        return new ProvideLocationManagerFactory(module, contextProvider);
    }
}
