/*
 * Supplies the Belmevo analytics archive File to the Dagger graph by asking SdkApplicationModule
 * for it and rejecting a null result.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;

public final class ProvideBelmevoAnalyticsArchivePathFactory implements Factory<File> {
    private final SdkApplicationModule module;

    public ProvideBelmevoAnalyticsArchivePathFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // Each call goes back to the module and keeps nothing. If the module returns null, a
        // NullPointerException carrying the message below is thrown.
        return Preconditions.checkNotNull(module.provide_BELMEVO_ANALYTICS_ARCHIVE_PATH(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(SdkApplicationModule module) {
        return new ProvideBelmevoAnalyticsArchivePathFactory(module);
    }
}
