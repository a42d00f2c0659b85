/*
 * Supplies Android Resources by resolving a Context through its provider and passing it to
 * AndroidModule.provideResources on every get().
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideResourcesFactory implements Factory<Resources> {
    private final AndroidModule module;
    private final Provider<Context> contextProvider;

    public ProvideResourcesFactory(AndroidModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Resources get() {
        // The Context is fetched before the module call. The module's Resources is returned
        // unchanged unless it is null, which throws NullPointerException.
        return Preconditions.checkNotNull(module.provideResources(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor with the same two arguments.
     */
    public static Factory<Resources> create(AndroidModule module, Provider<Context> contextProvider) {
        return new ProvideResourcesFactory(module, contextProvider);
    }
}
