/*
 * Exposes the module's navigation-supported Condition through Factory<Condition>, calling
 * provide_NAVIGATION_IS_SUPPORTED() with no inputs besides the module.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.condition.Condition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigationSupportedFactory implements Factory<Condition> {
    private final SdkApplicationModule module;

    public ProvideNavigationSupportedFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Condition get() {
        // Unlike the location-enabled factory, no provider is consulted here. The module alone
        // decides the Condition, which must be non-null.
        return Preconditions.checkNotNull(module.provide_NAVIGATION_IS_SUPPORTED(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Condition> create(SdkApplicationModule module) {
        return new ProvideNavigationSupportedFactory(module);
    }
}
