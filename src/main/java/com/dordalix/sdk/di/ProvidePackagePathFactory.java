/*
 * Supplies the package path File from SdkApplicationModule.provide_PACKAGE_PATH() and passes it
 * through after a null check.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvidePackagePathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvidePackagePathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // No inputs from the graph reach the module here, and each get() asks the module for the
        // path again.
        return Preconditions.checkNotNull(module.provide_PACKAGE_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvidePackagePathFactory(module);
    }
}
