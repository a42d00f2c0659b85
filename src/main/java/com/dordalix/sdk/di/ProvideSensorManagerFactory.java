/*
 * Provides a SensorManager by resolving a Context through its provider and forwarding it to
 * AndroidModule.provideSensorManager.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.hardware.SensorManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSensorManagerFactory implements Factory<SensorManager> {
    private final AndroidModule module;
    /**
     * Stored as a Provider, so the Context is obtained at each get() rather than once at
     * construction.
     */
    private final Provider<Context> contextProvider;

    public ProvideSensorManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SensorManager get() {
        // Non-null is enforced here: a null SensorManager from the module throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideSensorManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SensorManager> create(AndroidModule module, Provider<Context> contextProvider) {
        return new ProvideSensorManagerFactory(module, contextProvider);
    }
}
