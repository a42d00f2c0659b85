/*
 * Supplies the Belmevo factory path File from SdkApplicationModule, asking the module on each
 * get() and caching nothing of its own.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoFactoryPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoFactoryPathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // A null from the module is turned into a NullPointerException carrying the message below,
        // instead of reaching the injection site.
        return Preconditions.checkNotNull(module.provide_BELMEVO_FACTORY_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoFactoryPathFactory(module);
    }
}
