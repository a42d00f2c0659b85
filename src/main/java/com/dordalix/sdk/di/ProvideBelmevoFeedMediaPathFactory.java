/*
 * Factory<File> over provide_BELMEVO_FEED_MEDIA_PATH(): the module is stored once at construction
 * and asked again on every get().
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoFeedMediaPathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoFeedMediaPathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // The result is whatever File the module returns, passed through unchanged once it clears
        // the null check.
        return Preconditions.checkNotNull(module.provide_BELMEVO_FEED_MEDIA_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoFeedMediaPathFactory(module);
    }
}
