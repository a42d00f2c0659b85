/*
 * Hands the Belmevo Fb media path File to the graph by calling SdkApplicationModule on each get().
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoFbMediaPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoFbMediaPathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // Throws NullPointerException with the message below if the module returns null, so
        // callers of get() never receive a null File.
        return Preconditions.checkNotNull(module.provide_BELMEVO_FB_MEDIA_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoFbMediaPathFactory(module);
    }
}
