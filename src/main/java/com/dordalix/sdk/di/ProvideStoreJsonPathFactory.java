/*
 * Supplies the store JSON path File from SdkApplicationModule, forwarding each get() to
 * provide_STORE_JSON_PATH().
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideStoreJsonPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideStoreJsonPathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // Null from the module throws NullPointerException with the message below; any other File
        // passes through, whether or not it exists on disk.
        return Preconditions.checkNotNull(module.provide_STORE_JSON_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideStoreJsonPathFactory(module);
    }
}
