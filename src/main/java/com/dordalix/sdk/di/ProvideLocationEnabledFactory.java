/*
 * Builds the location-enabled Condition by getting a ContentResolver from its provider and handing
 * it to SdkApplicationModule. The resolver provider is asked on every get(), so each Condition is
 * built from the resolver that provider returns at that moment.
 */
package com.dordalix.sdk.di;

import android.content.ContentResolver;
import com.dordalix.sdk.condition.Condition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocationEnabledFactory implements Factory<Condition> {
    private final SdkApplicationModule module;
    private final Provider<ContentResolver> contentResolverProvider;

    public ProvideLocationEnabledFactory(SdkApplicationModule module, Provider<ContentResolver> contentResolverProvider) {
        assert module != null;
        this.module = module;
        assert contentResolverProvider != null;
        this.contentResolverProvider = contentResolverProvider;
    }

    @Override
    public Condition get() {
        // The module receives the resolver itself, not its Provider. A null Condition from the
        // module is rejected with NullPointerException.
        return Preconditions.checkNotNull(module.provide_LOCATION_ENABLED(contentResolverProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Condition> create(SdkApplicationModule module, Provider<ContentResolver> contentResolverProvider) {
        return new ProvideLocationEnabledFactory(module, contentResolverProvider);
    }
}
