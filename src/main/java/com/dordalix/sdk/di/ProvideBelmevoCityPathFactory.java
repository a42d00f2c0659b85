/*
 * Wraps SdkApplicationModule.provide_BELMEVO_CITY_PATH() as a Factory<File>; every get() calls
 * that method again and null-checks its result.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoCityPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoCityPathFactory(SdkApplicationModule module) {
        // The assert fires only when assertions are enabled. Otherwise a null module is kept, and
        // get() later fails with NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        return Preconditions.checkNotNull(module.provide_BELMEVO_CITY_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoCityPathFactory(module);
    }
}
