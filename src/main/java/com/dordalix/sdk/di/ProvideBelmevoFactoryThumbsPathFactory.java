/*
 * Provides the Belmevo factory thumbs path File to dependants by forwarding to the module and
 * requiring the result to be non-null.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoFactoryThumbsPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoFactoryThumbsPathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        return Preconditions.checkNotNull(module.provide_BELMEVO_FACTORY_THUMBS_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new Factory on each call. This class keeps no copy of the File, so each get()
     * reaches the module.
     */
    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoFactoryThumbsPathFactory(module);
    }
}
