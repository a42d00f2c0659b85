/*
 * Supplies the screen width as a boxed Integer from provide_SCREEN_WIDTH(), rejecting null before
 * it reaches dependants.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideScreenWidthFactory implements Factory<Integer> {
    private final SdkApplicationModule module;

    public ProvideScreenWidthFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Integer get() {
        // The module is called on each get(), so the width is requested again each time rather
        // than fixed when this factory is built.
        return Preconditions.checkNotNull(module.provide_SCREEN_WIDTH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(SdkApplicationModule module) {
        return new ProvideScreenWidthFactory(module);
    }
}
