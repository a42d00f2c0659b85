/*
 * Dagger Factory that hands out the Belmevo cache path File by calling the module's provider
 * method on every get().
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoCachePathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoCachePathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // Preconditions.checkNotNull returns the File unchanged when it is present, and throws
        // NullPointerException with this message when the module yields null.
        return Preconditions.checkNotNull(module.provide_BELMEVO_CACHE_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoCachePathFactory(module);
    }
}
