/*
 * Provides an android.os.Handler from AndroidModule to the Dagger graph, null-checking what
 * provideHandler() returns.
 */
package com.dordalix.sdk.di;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHandlerFactory implements Factory<Handler> {
    private final AndroidModule module;

    public ProvideHandlerFactory(AndroidModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Handler get() {
        // Each get() calls provideHandler() again, so the module, not this factory, decides
        // whether callers share one Handler.
        return Preconditions.checkNotNull(module.provideHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Handler> create(AndroidModule module) {
        return new ProvideHandlerFactory(module);
    }
}
