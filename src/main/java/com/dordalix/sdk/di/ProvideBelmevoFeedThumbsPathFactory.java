/*
 * Serves the Belmevo feed thumbs path File from SdkApplicationModule, null-checking each value
 * before returning it.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoFeedThumbsPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    /**
     * The module is the only dependency. The assert guards against null only when the JVM runs
     * with assertions enabled.
     */
    public ProvideBelmevoFeedThumbsPathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        return Preconditions.checkNotNull(module.provide_BELMEVO_FEED_THUMBS_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoFeedThumbsPathFactory(module);
    }
}
