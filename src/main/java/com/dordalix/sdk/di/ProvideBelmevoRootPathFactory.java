/*
 * Supplies the Belmevo root path File by forwarding to SdkApplicationModule; Preconditions rejects
 * a null result.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoRootPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoRootPathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // Nothing is cached here, so two get() calls make two module calls; whether the Files are
        // equal depends on the module.
        return Preconditions.checkNotNull(module.provide_BELMEVO_ROOT_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoRootPathFactory(module);
    }
}
