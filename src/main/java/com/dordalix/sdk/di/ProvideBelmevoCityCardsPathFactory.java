/*
 * Exposes the module's Belmevo city cards path as a Factory<File>, so injection sites receive it
 * without touching SdkApplicationModule directly.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoCityCardsPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoCityCardsPathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        return Preconditions.checkNotNull(module.provide_BELMEVO_CITY_CARDS_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that matches the constructor; the returned Factory holds the given module
     * for its whole lifetime.
     */
    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoCityCardsPathFactory(module);
    }
}
