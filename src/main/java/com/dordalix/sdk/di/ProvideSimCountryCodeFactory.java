/*
 * Supplies the SIM country code String by passing a Context from its provider to
 * SdkApplicationModule.provide_SIM_COUNTRY_CODE().
 */
package com.dordalix.sdk.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSimCountryCodeFactory implements Factory<String> {
    private final SdkApplicationModule module;
    private final Provider<Context> contextProvider;

    public ProvideSimCountryCodeFactory(SdkApplicationModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        // A null String from the module is rejected with NullPointerException, so dependants never
        // receive null; any other String passes through unchanged.
        return Preconditions.checkNotNull(module.provide_SIM_COUNTRY_CODE(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, taking the same module and Context provider.
     */
    public static Factory<String> create(SdkApplicationModule module, Provider<Context> contextProvider) {
        return new ProvideSimCountryCodeFactory(module, contextProvider);
    }
}
