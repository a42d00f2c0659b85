/*
 * Provides a PowerManager to the graph: each get() asks the Context provider for a Context and
 * passes it to AndroidModule.providePowerManager.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.os.PowerManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePowerManagerFactory implements Factory<PowerManager> {
    private final AndroidModule module;
    private final Provider<Context> contextProvider;

    /**
     * Both arguments are stored as given. The asserts reject nulls only when assertions are
     * enabled.
     */
    public ProvidePowerManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public PowerManager get() {
        // A null manager from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(module.providePowerManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PowerManager> create(AndroidModule module, Provider<Context> contextProvider) {
        return new ProvidePowerManagerFactory(module, contextProvider);
    }
}
